/*
 * Client side of ImageService for a remote binder. It marshals the URI into a parcel, sends it as
 * transaction 1 and reads a Bitmap back from the reply.
 */
package app.cast.media;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import apkmanager.stringen.v1.StringDecoder;

import com.google.android.gms.internal.cast.ParcelCodecs;

public final class ImageServiceProxy extends com.google.android.gms.internal.cast.BaseProxy implements ImageService {
 ImageServiceProxy(IBinder binder) {
        super(binder, StringDecoder._se_v1("").intern());
    }

    @Override
    public final Bitmap loadBitmap(Uri uri) throws RemoteException {
        Parcel p = this.obtainAndWriteInterfaceToken();
        ParcelCodecs.writeParcelable(p, uri);
        Parcel p2 = this.transactAndReadException(1, p);
        Bitmap b = (Bitmap) ParcelCodecs.createParcelable(p2, Bitmap.CREATOR);
        // The reply parcel is recycled once the bitmap has been read, so it must not be used after
        // this line.
        p2.recycle();
        return b;
    }

}
