/*
 * Fits the loaded image into a 16:9 bitmap of the same width. It passes the result, or null when
 * no image arrived, to the session's artwork update tagged 0.
 */
package app.cast.media;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

final class CropCallback implements BitmapCallback {
    final CastMediaSession manager;

    CropCallback(CastMediaSession manager) {
        this.manager = manager;
    }

    @Override
    public final void onBitmapReady(Bitmap source) {
        Bitmap bitmap = null;
        if (source != null) {
            // Centre the image vertically in a 16:9 bitmap of the same width.
            int width = source.getWidth();
            // The height is rounded to the nearest pixel: a width of 1600 gives (int)(900.5) =
            // 900. With a source height of 1200, top is -150, so 150 pixels are cut off above and
            // below. With a source height of 600, top is 150 and empty bands are left.
            int targetHeight = (int)(0.5f + (float)width * 9.0f / 16.0f);
            int height = source.getHeight();
            float top = (targetHeight - height) / 2.0f;
            RectF rectF = new RectF(0.0f, top, width, top + height);
            Bitmap.Config config = source.getConfig();
            // getConfig can return null for some bitmaps, so the code falls back to a full-colour
            // config.
            if (config == null) {
                config = Bitmap.Config.ARGB_8888;
            }
            bitmap = Bitmap.createBitmap(width, targetHeight, config);
            new Canvas(bitmap).drawBitmap(source, null, rectF, null);
        }
		CastMediaSession.updateArtwork(manager, bitmap, 0);
    }
}
