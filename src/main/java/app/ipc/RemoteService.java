/*
 * Defines a one-method binder interface that sends an optional Bundle and an optional callback
 * binder to another process and returns an optional Bundle. Stub.asInterface returns the local
 * object for a same-process binder and otherwise wraps the binder in Proxy. Proxy writes the
 * interface token, a presence flag, the request and the callback binder, and Stub.onTransact reads
 * them back in that order, calls exchangeBundle, then writes an exception header, a presence flag
 * and the result. A static default implementation is used when the remote side does not handle the
 * call.
 */
package app.ipc;

import apkmanager.stringen.v1.StringDecoder;

public interface RemoteService extends android.os.IInterface {
    public abstract static class Stub extends android.os.Binder implements app.ipc.RemoteService {
        public static app.ipc.RemoteService asInterface(android.os.IBinder obj) {
            // A null binder maps to a null service rather than a Proxy.
            if ((obj == null)) {
                return null;
            }
            // A local interface of this type is returned directly, skipping parceling.
            android.os.IInterface iin = obj.queryLocalInterface(StringDecoder._se_v1("").intern());
            if (((iin != null) && (iin instanceof app.ipc.RemoteService))) {
                return ((app.ipc.RemoteService) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // Only the single call code is handled here; every other code goes to Binder's default
            // handling.
            if (code != android.os.IBinder.FIRST_CALL_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(StringDecoder._se_v1("").intern());
            // An int flag comes before the Bundle: 0 means null, any other value means a Bundle
            // follows.
            android.os.Bundle request = (0 != data.readInt()) ? android.os.Bundle.CREATOR.createFromParcel(data) : null;
            android.os.IBinder callback = data.readStrongBinder();
            // The received binder is wrapped in a lambda that implements only asBinder.
            android.os.Bundle result = exchangeBundle(request, callback == null ? null : () -> callback);
            reply.writeNoException();
            if (result != null) {
                reply.writeInt(1);
                result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
            } else {
                reply.writeInt(0);
            }
            return true;
        }

        public static app.ipc.RemoteService getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        private static class Proxy implements app.ipc.RemoteService {
            private android.os.IBinder remote;

            Proxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return remote;
            }

            @Override
            public android.os.Bundle exchangeBundle(android.os.Bundle request, app.ipc.ResultCallback callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                android.os.Bundle _result;
                try {
                    _data.writeInterfaceToken(StringDecoder._se_v1("").intern());
                    if ((request != null)) {
                        _data.writeInt(1);
                        request.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // The callback travels as its binder, or as null.
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    boolean _status = remote.transact(android.os.IBinder.FIRST_CALL_TRANSACTION, _data, _reply, 0);
                    // Fall back to the default implementation when the transaction was not handled
                    if ((!_status && (Stub.getDefaultImpl() != null))) {
                        return Stub.getDefaultImpl().exchangeBundle(request, callback);
                    }
                    // readException rethrows any exception the remote side recorded, before the
                    // result flag is read.
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = android.os.Bundle.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    // Both parcels are recycled on every path, including the early return through
                    // the default implementation.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public static app.ipc.RemoteService defaultImpl;
        }
    }

    public android.os.Bundle exchangeBundle(android.os.Bundle request, app.ipc.ResultCallback callback) throws android.os.RemoteException;
}
