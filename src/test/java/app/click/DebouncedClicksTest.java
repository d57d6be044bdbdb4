/*
 * Exercises the click debouncer under Robolectric, moving the paused main looper's clock forward
 * to step past cooldowns. The first test checks that two views in one activity window share a
 * single cooldown, stored as a tag on the window's decor view. The second test checks two things:
 * a view with no activity keeps its own click time with an explicit interval, and the call taking
 * a false flag lets two views of one activity each fire.
 */
package app.click;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.ViewTags;

@RunWith(RobolectricTestRunner.class)
public class DebouncedClicksTest {
    /**
     * JUnit builds a new test instance for each test method, so this count starts at zero in every
     * test.
     */
    private final AtomicInteger clicks = new AtomicInteger();
    private final View.OnClickListener counter = v -> clicks.incrementAndGet();

    /**
     * Advances the main looper's clock by the given milliseconds and runs anything that falls due;
     * every assertion after a wait relies on the debouncer reading a clock that this moves.
     */
    private static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Before
    public void pastTheFirstSecond() {
        // Runs before each test so the clock already reads five seconds, above every interval used
        // here (300 and 1000 ms).
        wait(5_000);
    }

    @Test
    public void oneClickPerIntervalPerWindow() {
        // setup() takes the activity through create, start and resume, so its window and decor
        // view exist before any click.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        View first = new View(activity);
        View second = new View(activity);
        root.addView(first);
        root.addView(second);
        activity.setContentView(root);

        DebouncedClicks.setOnDebouncedClickListener(first, counter);
        first.performClick();
        // The second click comes at the same clock time as the first, so the wrapped listener
        // drops it.
        first.performClick();
        assertEquals(1, clicks.get());
        // the window shares the cooldown, kept on the decor view
        DebouncedClicks.performDebouncedClick(second, counter);
        assertEquals(1, clicks.get());
        // The shared click time is a Long under ViewTags.LAST_CLICK_TIME on the decor view; the
        // clicked view itself gets no such tag.
        assertTrue(activity.getWindow().getDecorView().getTag(ViewTags.LAST_CLICK_TIME) instanceof Long);
        assertNull(first.getTag(ViewTags.LAST_CLICK_TIME));

        // One second after the blocked clicks, the first view fires again, so the default cooldown
        // ends within 1000 ms.
        wait(1_000);
        first.performClick();
        assertEquals(2, clicks.get());
    }

    @Test
    public void intervalAndPerViewCooldown() {
        // Built on the application context, this view belongs to no activity.
        View view = new View(RuntimeEnvironment.getApplication());
        view.setTag("kept");
        DebouncedClicks.clickWithInterval(view, 300, counter);
        DebouncedClicks.clickWithInterval(view, 300, counter);
        assertEquals(1, clicks.get());
        // no activity: the view keeps its own click time, beside its other tags
        assertEquals("kept", view.getTag());
        // Trace: 299 ms after the click that fired, a 300 ms interval still blocks it; one more
        // millisecond makes the elapsed time equal the interval, and that is enough to fire.
        wait(299);
        DebouncedClicks.clickWithInterval(view, 300, counter);
        assertEquals(1, clicks.get());
        wait(1);
        DebouncedClicks.clickWithInterval(view, 300, counter);
        assertEquals(2, clicks.get());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Neither view is added to the activity's window.
        View a = new View(activity);
        View b = new View(activity);
        ClickDebouncerKt.performDebouncedClick(a, 1_000, false, counter);
        ClickDebouncerKt.performDebouncedClick(b, 1_000, false, counter);
        // With false passed, a and b each fire within the same 1000 ms, taking the count from 2 to
        // 4.
        assertEquals(4, clicks.get());
    }
}
