/*
 * Groups a bitmap, whether it came from cache, the owning activity and a callback that receives a
 * string result; every field is public and mutable.
 */
package dialogs;

import android.graphics.Bitmap;

public class ImageResult {
    public Bitmap bitmap;
    public boolean cached;
    public ImageCallback callback;
    public androidx.appcompat.app.AppCompatActivity activity;
    public interface ImageCallback {
        void onImage(String string);
    }
    public ImageResult(androidx.appcompat.app.AppCompatActivity activity, Bitmap bitmap, boolean cached, ImageCallback callback) {
        this.bitmap = bitmap;
        this.cached = cached;
        this.callback = callback;
        this.activity = activity;
    }
}
