/*
 * Loads one bitmap off the main thread through an image service and hands the result to an
 * ImageLoader on the main thread. The constructor builds the service from the application context.
 * It passes this task and a progress callback that republishes service progress as task progress.
 * doInBackground asks the service for the bitmap, and onPostExecute forwards whatever came back,
 * including null, to the loader.
 */
package app.cast.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.RemoteException;

import apkmanager.stringen.v1.StringDecoder;

import com.google.android.gms.cast.internal.Logger;

public final class BitmapLoadTask extends AsyncTask {
 private static final Logger LOG;
 private final ImageService service;
 private final ImageLoader loader;

    public BitmapLoadTask(Context context, int width, int height, boolean isCacheable, long maxFileSize, int limit, int startOffset, int timeoutMs, ImageLoader imageLoader) {
        this.loader = imageLoader;
        this.service = com.google.android.gms.internal.cast.ImageServiceFactory.createImageService(context.getApplicationContext(), this, new ProgressCallbackImpl(this), width, height, false, 2097152L, 5, 333, 10000);
    }

    // Lets the progress callback in this package publish progress, which AsyncTask keeps protected.
    final void postProgress(Long... values) {
        publishProgress(values);
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // The raw params must be a Uri array, which is what ImageLoader passes. Anything other
        // than exactly one non-null URI yields null.
        Uri[] uris = (Uri[]) params;
        Uri uri;
        Bitmap b;
        if (uris.length == 1) {
            if ((uris[0]) != null) {
                uri = uris[0];
                ImageService imageService = this.service;
                if (imageService == null) {
                    b = null;
                } else {
                    try {
                        return imageService.loadBitmap(uri);
                    } catch (RemoteException e) {
                        Object[] args = new Object[2];
                        args[0] = StringDecoder._se_v1("").intern();
                        args[1] = ImageService.class.getSimpleName();
                        LOG.e(e, StringDecoder._se_v1("").intern(), args);
                        return null;
                    }
                }

                return b;
            }
        }

        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        // This runs on the main thread. AsyncTask skips it once the task has been cancelled, so a
        // loader that reset in the meantime gets no stale result.
        ImageLoader imageLoader = this.loader;
        Bitmap bmp = (Bitmap) result;
        if (imageLoader != null) {
            imageLoader.onBitmapLoaded(bmp);
        }
    }

    static {
        LOG = new Logger(StringDecoder._se_v1("").intern());
    }

}
