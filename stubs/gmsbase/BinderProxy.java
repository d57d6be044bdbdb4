// Stand-in for Play services' base binder proxy (package renamed gmsbase): a parcel headed by the interface
// descriptor, sent one way to the remote binder.
package gmsbase;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy {
    private final IBinder remote;
    private final String descriptor;

    protected BinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public IBinder asBinder() {
        return remote;
    }

    protected final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends the parcel one way; a dead remote fails the call. */
    protected final void transact(int code, Parcel data) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
        }
    }
}
