/*
 * Renders ShadowPainter's shadow shapes into Robolectric native-graphics bitmaps and checks the
 * alpha gradient by sampling single pixels. It then runs each RenderScript-based BlurEffect
 * through prepare, blur and release, and prepares it a second time after release. The painter's
 * fill paint is the state the drawing calls share: setBaseColor swaps its RGB and keeps its alpha.
 * NoOpBlurEffect is checked apart from the others because its prepare reports false.
 */
package app.shadow;

import static org.junit.Assert.*;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import blur.BlurEffect;
import blur.NoOpBlurEffect;
import blur.RenderScriptBlur;
import blur.RenderScriptBlurFallback;
import blur.RenderScriptBlurLegacy;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShadowAndBlurTest {

    @Test
    public void shadowDarkensTowardsTheShape() {
        ShadowPainter painter = new ShadowPainter();
        // The default fill is black at alpha 0x44. setBaseColor(RED) changes only the RGB, and the
        // alpha stays 0x44.
        assertEquals(Color.argb(0x44, 0, 0, 0), painter.getFillPaint().getColor());
        painter.setBaseColor(Color.RED);
        assertEquals(Color.argb(0x44, 255, 0, 0), painter.getFillPaint().getColor());

        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // an edge 20 px deep above y = 40: clear at its top, darkest at the shape
        painter.drawEdge(canvas, new Matrix(), new RectF(0, 40, 100, 40), 20);
        // Both samples are taken at x = 50: y = 21 is one pixel inside the top of the 20..40 band,
        // and y = 39 sits just above the shape. The shade grows toward the shape, so the top alpha
        // is the smaller one, and the bottom alpha lies between 0x30 and the base alpha 0x44.
        int top = Color.alpha(bitmap.getPixel(50, 21));
        int bottom = Color.alpha(bitmap.getPixel(50, 39));
        assertTrue(top < bottom);
        assertTrue(bottom > 0x30 && bottom <= 0x44);
        // y = 45 is below y = 40, on the shape's side of the edge, where nothing is painted.
        assertEquals(0, Color.alpha(bitmap.getPixel(50, 45)));

        // a corner: the pie itself stays clear, the ring around it is shaded
        Bitmap corner = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        // (55,55) lies inside the 40..80 rect and must stay clear. (42,42) is just inside its
        // upper-left corner, where the ring is shaded. (5,5) is far outside both.
        painter.drawCorner(new Canvas(corner), new Matrix(), new RectF(40, 40, 80, 80), 10, 180, 90);
        assertEquals(0, Color.alpha(corner.getPixel(55, 55)));
        assertTrue(Color.alpha(corner.getPixel(42, 42)) > 0);
        assertEquals(0, Color.alpha(corner.getPixel(5, 5)));
    }

    @Test
    public void blurEffectsPrepareBlurAndRelease() {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap input = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        input.eraseColor(Color.RED);
        Bitmap output = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        // Each effect must return true from prepare twice: first with 8f, then again with 4f after
        // a release. This shows that release leaves the effect reusable.
        for (BlurEffect effect : new BlurEffect[] {new RenderScriptBlur(), new RenderScriptBlurFallback(), new RenderScriptBlurLegacy()}) {
            assertTrue(effect.prepare(app, input, 8f));
            effect.blur(input, output);
            effect.release();
            assertTrue(effect.prepare(app, input, 4f));
            effect.release();
        }
        NoOpBlurEffect none = new NoOpBlurEffect();
        // The no-op effect refuses in prepare, yet blur and release must still run without
        // throwing.
        assertFalse(none.prepare(app, input, 8f));
        none.blur(input, output);
        none.release();
    }
}
