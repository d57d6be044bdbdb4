package app.cast.media;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import apkmanager.stringen.v1.StringDecoder;

import com.google.android.gms.internal.cast.r0_2;

public final class ImageServiceProxy extends com.google.android.gms.internal.cast.a_2 implements ImageService {
 ImageServiceProxy(IBinder binder) {
        super(binder, StringDecoder._se_v1("").intern());
    }

    @Override
    public final Bitmap loadBitmap(Uri uri) throws RemoteException {
        Parcel p = this.p();
        r0_2.c(p, uri);
        Parcel p2 = this.t(1, p);
        Bitmap b = (Bitmap) r0_2.a(p2, Bitmap.CREATOR);
        p2.recycle();
        return b;
    }

}
