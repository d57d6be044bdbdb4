// Stand-in for Play services' RemoteCall (package renamed gmsapi): the body of a call on a connected client
// that completes the task source it is given.
package gmsapi;

import android.os.RemoteException;

public interface RemoteCall {
    void accept(Object client, Object source) throws RemoteException;
}
