/*
 * Receiving end of ProgressCallback: it decodes incoming binder transactions and dispatches them
 * to onProgress.
 */
package app.cast.media;

import android.os.Parcel;

import apkmanager.stringen.v1.StringDecoder;

import com.google.android.gms.internal.cast.ParcelCodecs;
import com.google.android.gms.internal.cast.BaseStub;

public abstract class ProgressCallbackStub extends BaseStub implements ProgressCallback {
    public ProgressCallbackStub() {
        super(StringDecoder._se_v1("").intern());
    }

    @Override
    protected final boolean dispatchTransaction(int requestCode, Parcel in, Parcel out, int flags) {
        // Code 1 carries progress and then duration, and they must be read in that order. Code 2
        // answers with a fixed int. Any other code returns false, so the transaction counts as
        // unhandled.
        if (requestCode != 1) {
            if (requestCode != 2) {
                return false;
            }

            out.writeNoException();
            out.writeInt(12451000);
            return true;
        }

        long progress = in.readLong();
        long duration = in.readLong();
        ParcelCodecs.enforceNoDataAvail(in);
        this.onProgress(progress, duration);
        out.writeNoException();
        return true;
    }
}
