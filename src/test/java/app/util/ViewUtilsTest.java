/*
 * Runs at xhdpi, where density is 2, so dp values double. Checks unit conversion, clamping and
 * interpolation, number formatting, main-thread posting and removal, typeface caching, RTL
 * detection and edge-effect colour. It also covers ThreadPool, which runs tasks on looper threads,
 * reuses a thread once it is handed back and retires threads left idle. The run helper waits for
 * each task, then waits for the main looper to receive the pool's follow-up message before it runs
 * that message.
 */
package app.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.ScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class ViewUtilsTest {

    @Test
    public void convertsUnitsAndNumbers() {
        DisplayMetrics metrics = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        assertEquals(2f, ViewUtils.density, 0f);
        // 10.2 × 2 = 20.4 comes out as 21, so the conversion rounds up.
        assertEquals(21, ViewUtils.dpToPx(10.2f));
        assertEquals(0, ViewUtils.dpToPx(0));
        assertEquals(3f, ViewUtils.dpToPxFloat(1.5f), 0f);
        assertEquals(Math.round(10 * metrics.scaledDensity), ViewUtils.spToPx(10));
        // 2.54 cm is one inch, so the result equals xdpi.
        assertEquals(metrics.xdpi, ViewUtils.cmToPx(2.54f, true), 0.01f);

        // 5 with bounds 3 and 1 gives 3.
        assertEquals(3f, ViewUtils.clamp(5f, 3f, 1f), 0f);
        assertEquals(1f, ViewUtils.clamp(Float.NaN, 3f, 1f), 0f);
        assertEquals(3f, ViewUtils.clamp(Float.NEGATIVE_INFINITY, 3f, 1f), 0f);
        // 0 + 10 × 0.25 = 2.5. For lerpInt, 10 × 0.55 = 5.5 comes out as 5.
        assertEquals(2.5f, ViewUtils.lerp(0f, 10f, 0.25f), 0f);
        assertEquals(5, ViewUtils.lerpInt(0, 10, 0.55f));

        // Numbers below 1000 are not grouped.
        assertEquals("999", ViewUtils.formatGrouped(999));
        // The group pattern and separator are hidden (empty at run time): only the leading group shows
        assertEquals("12", ViewUtils.formatGrouped(12_345_678));
        assertEquals("", ViewUtils.formatCompactNumber(0, 0));
        assertEquals("1", ViewUtils.formatCompactNumber(1500, 999));
        assertEquals("", ViewUtils.formatCompactNumber(1500, 0));
    }

    @Test
    public void mainThreadPostsTypefacesAndViews() {
        List<String> ran = new CopyOnWriteArrayList<>();
        Runnable dropped = () -> ran.add("dropped");
        // Posted first but removed before the looper runs, so only "now" runs.
        ViewUtils.postDelayedToMainThread(dropped, 500);
        ViewUtils.postToMainThread(() -> ran.add("now"));
        ViewUtils.removeFromMainHandler(dropped);
        // Advancing 1 s would pass the 500 ms delay if the runnable were still queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("now"), ran);

        // A missing font asset still gives a non-null typeface, and asking again returns the same
        // cached object.
        Typeface missing = ViewUtils.getTypeface("fonts/missing.ttf");
        assertNotNull(missing);
        assertSame(missing, ViewUtils.getTypeface("fonts/missing.ttf"));

        assertTrue(ViewUtils.containsRtlChars("abc \u05e9\u05dc\u05d5\u05dd"));
        assertFalse(ViewUtils.containsRtlChars("abc"));
        // A null argument gives a height of 0.
        assertEquals(0, ViewUtils.getNavigationBarHeight(null));
        ScrollView scroll = new ScrollView(RuntimeEnvironment.getApplication());
        ViewUtils.setEdgeEffectColor(scroll, Color.RED);
        assertEquals(Color.RED, scroll.getTopEdgeEffectColor());
        assertEquals(Color.RED, scroll.getBottomEdgeEffectColor());
    }

    @Test
    public void threadPoolReusesLooperThreadsAndRetiresIdleOnes() throws InterruptedException {
        ThreadPool pool = new ThreadPool(2);
        List<Thread> threads = new CopyOnWriteArrayList<>();
        run(pool, threads);
        run(pool, threads);
        // The second task ran on the same thread as the first, because the thread had been handed
        // back to the pool.
        assertSame(threads.get(0), threads.get(1));
        assertNotSame(Looper.getMainLooper().getThread(), threads.get(0));

        // Idle for 30 s at the first check, retired at the next one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        threads.get(0).join(5000);
        assertFalse(threads.get(0).isAlive());
        run(pool, threads);
        // A task after the retirement gets a fresh thread.
        assertNotSame(threads.get(0), threads.get(2));
    }

    /** Runs one task on the pool and lets the main thread take the thread back. */
    private static void run(ThreadPool pool, List<Thread> threads) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        pool.execute(() -> {
            threads.add(Thread.currentThread());
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        long deadline = System.currentTimeMillis() + 5000;
        // isIdle stays true while nothing is queued. The loop waits up to 5 s for the pool's
        // message to arrive, and idle() then runs it.
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < deadline) {
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
