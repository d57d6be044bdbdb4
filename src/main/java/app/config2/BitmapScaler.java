package app.config2;

import android.graphics.Bitmap;

/** Scales a downloaded icon to the size of the icon resource it stands beside. */
public abstract class BitmapScaler {
    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
