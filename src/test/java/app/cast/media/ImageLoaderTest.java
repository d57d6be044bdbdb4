/*
 * Robolectric tests for ImageLoader. Each test writes a red PNG to the cache directory, loads it
 * through a file Uri, and waits for the callback, idling the main looper so posted deliveries can
 * run. The tests check that size hints scale the image while keeping its aspect ratio, that
 * without hints the size is kept, and that an unreadable file delivers null.
 */
package app.cast.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.google.android.gms.cast.framework.media.ImageHints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Polls up to 500 times at 10 ms, about 5 s in all, idling the main looper each time; it
     * returns whatever has arrived, so callers assert the count themselves.
     */
    private static List<Bitmap> awaitBitmaps(List<Bitmap> delivered, int count) throws InterruptedException {
        for (int i = 0; i < 500 && delivered.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return delivered;
    }

    private Uri imageFile(int width, int height) throws Exception {
        Bitmap source = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        // The same file name is reused, so each call overwrites the previous image.
        File file = new File(context.getCacheDir(), "art.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void loadDeliversTheImageScaledToTheHints() throws Exception {
        List<Bitmap> delivered = new ArrayList<>();
        ImageLoader loader = new ImageLoader(context, new ImageHints(1, 160, 160));
        loader.setCallback(delivered::add);
        Uri uri = imageFile(320, 180);

        // The first load returns false; a repeat load of the same Uri and a load of null both
        // return true.
        assertFalse(loader.load(uri));
        awaitBitmaps(delivered, 1);
        assertEquals(1, delivered.size());
        // A 320x180 image with 160x160 hints arrives 160 wide, and the height follows the same
        // factor of one half: 180 / 2 = 90.
        assertEquals(160, delivered.get(0).getWidth());
        assertEquals(90, delivered.get(0).getHeight());
        assertEquals(Color.RED, delivered.get(0).getPixel(10, 10));

        assertTrue(loader.load(uri));
        assertTrue(loader.load(null));
    }

    @Test
    public void withoutSizeHintsTheImageKeepsItsSizeAndAMissingImageGivesNull() throws Exception {
        List<Bitmap> delivered = new ArrayList<>();
        ImageLoader loader = new ImageLoader(context);
        loader.setCallback(delivered::add);
        loader.load(imageFile(64, 48));
        awaitBitmaps(delivered, 1);
        assertEquals(64, delivered.get(0).getWidth());

        // A Uri to a file that was never written still calls back, with null, after the earlier
        // bitmap.
        loader.load(Uri.fromFile(new File(context.getCacheDir(), "missing.png")));
        awaitBitmaps(delivered, 2);
        assertEquals(2, delivered.size());
        assertNull(delivered.get(1));
        assertNotNull(delivered.get(0));
    }
}
