/*
 * Base for a local ImageService, and the point where callers turn a binder into an ImageService.
 */
package app.cast.media;

import android.os.IBinder;
import android.os.IInterface;

import apkmanager.stringen.v1.StringDecoder;

import com.google.android.gms.internal.cast.BaseStub;

public abstract class ImageServiceStub extends BaseStub implements ImageService {
 /**
  * A null binder gives null. A binder whose local interface already implements ImageService is
  * used directly in-process. Any other binder is wrapped in an ImageServiceProxy that goes through
  * transactions.
  */
 public static ImageService asInterface(IBinder binder) {
        ImageService service;
        if (binder == null) {
            service = null;
        } else {
            IInterface i = binder.queryLocalInterface(StringDecoder._se_v1("").intern());
            if (i instanceof ImageService) {
                service = (ImageService) i;
            } else {
                service = new ImageServiceProxy(binder);
            }
        }

        return service;
    }

    protected ImageServiceStub() {
        super(StringDecoder._se_v1("").intern());
    }

}
