package app.cast.media;

import android.graphics.Bitmap;

/** Receives the bitmap an ImageLoader has loaded (null when none could be). */
public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap);
}
