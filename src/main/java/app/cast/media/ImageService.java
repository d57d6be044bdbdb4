/*
 * Binder interface with a single call that fetches a bitmap for a URI and can fail with
 * RemoteException.
 */
package app.cast.media;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.IInterface;
import android.os.RemoteException;

public interface ImageService extends IInterface {
    Bitmap loadBitmap(Uri uri) throws RemoteException;
}
