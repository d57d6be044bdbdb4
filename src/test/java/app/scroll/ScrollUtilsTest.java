package app.scroll;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.ui.LoadingDrawable;
import tags.TagKeys;
import widget.CoordinatorHost;
import widget.NestedScrollExclusion;

@RunWith(RobolectricTestRunner.class)
public class ScrollUtilsTest {

    private static void layout(View view, int width, int height) {
        int exactly = View.MeasureSpec.EXACTLY;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, exactly), View.MeasureSpec.makeMeasureSpec(height, exactly));
        view.layout(0, 0, width, height);
    }

    private static ScrollView scrollingList(Context context) {
        ScrollView scroll = new ScrollView(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < 10; i++) {
            column.addView(new View(context), new LinearLayout.LayoutParams(100, 100));
        }
        scroll.addView(column);
        layout(scroll, 100, 300);
        return scroll;
    }

    @Test
    public void refreshChecksFollowTheScrollPosition() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout content = new FrameLayout(activity);
        ScrollView scroll = scrollingList(activity);
        content.addView(scroll, new FrameLayout.LayoutParams(100, 300));
        layout(content, 100, 300);
        PointF point = new PointF(50, 50);

        // at the top: the content cannot scroll up, so a pull may refresh
        assertTrue(ScrollUtils.canChildScrollUp(content, point));
        assertFalse(ScrollUtils.canChildScrollDown(content, point, false));
        scroll.scrollTo(0, 700);
        assertFalse(ScrollUtils.canChildScrollUp(content, point));
        assertTrue(ScrollUtils.canChildScrollDown(content, point, false));
        // a tagged child stops the search (the tag value is hidden, "" at run time)
        scroll.scrollTo(0, 0);
        scroll.setTag(TagKeys.scrollTag, "");
        assertFalse(ScrollUtils.canChildScrollUp(content, point));
        assertFalse(ScrollUtils.canChildScrollDown(content, point, true));
        // outside every child the group answers for itself
        assertFalse(ScrollUtils.canChildScrollDown(content, new PointF(500, 500), false));

        ScrollUtils.flingView(scroll, 4000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        scroll.computeScroll(); // a frame of the fling
        assertTrue(scroll.getScrollY() > 0);
    }

    @Test
    public void pointsSizesAndKindsOfViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        View child = new View(activity);
        parent.addView(child, new FrameLayout.LayoutParams(40, 40));
        layout(parent, 200, 200);
        child.layout(20, 30, 60, 70);
        parent.scrollTo(5, 5);
        PointF offset = new PointF();
        assertTrue(ScrollUtils.isPointInChild(parent, child, 20, 30, offset));
        assertEquals(-15f, offset.x, 0f);
        assertEquals(-25f, offset.y, 0f);
        assertFalse(ScrollUtils.isPointInChild(parent, child, 60, 30, null));

        View fixed = new View(activity);
        fixed.setLayoutParams(new ViewGroup.LayoutParams(10, 42));
        assertEquals(42, ScrollUtils.measureHeight(fixed));
        assertEquals(10, ScrollUtils.dpToPx(10f));

        assertTrue(ScrollUtils.isScrollableView(new ScrollView(activity)));
        assertTrue(ScrollUtils.isScrollableView(new RecyclerView(activity)));
        assertFalse(ScrollUtils.isScrollableView(new FrameLayout(activity)));
        assertFalse(ScrollUtils.isScrollableView(new ExcludedScroll(activity)));
        assertFalse(ScrollUtils.isScrollableTarget(new ExcludedScroll(activity)));
        assertTrue(ScrollUtils.isScrollableTarget(new ViewPager(activity)));
    }

    static class ExcludedScroll extends ScrollView implements NestedScrollExclusion {
        ExcludedScroll(Context context) {
            super(context);
        }
    }

    @Test
    public void interpolators() {
        ScrollUtils spring = new ScrollUtils(ScrollUtils.MODE_SPRING);
        assertEquals(0.75f, spring.getInterpolation(0.5f), 1e-6f);
        ScrollUtils viscous = new ScrollUtils(ScrollUtils.MODE_VISCOUS);
        assertEquals(0f, viscous.getInterpolation(0f), 1e-6f);
        assertEquals(1f, viscous.getInterpolation(1f), 1e-6f);
        assertTrue(viscous.getInterpolation(0.25f) > viscous.getInterpolation(0.1f));
    }

    @Test
    public void appBarReportsExpandedAndCollapsed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CoordinatorLayout root = new CoordinatorLayout(activity);
        AppBarLayout bar = new AppBarLayout(activity);
        bar.addView(new View(activity), new LinearLayout.LayoutParams(100, 56));
        root.addView(bar);
        root.addView(new FrameLayout(activity));
        layout(root, 100, 300);
        CoordinatorHost host = new CoordinatorHost();
        List<String> states = new ArrayList<>();

        AppBarHelper.bindAppBar(root, host, (expanded, collapsed) -> states.add(expanded + "/" + collapsed));
        assertFalse(host.getController().isEnabled());
        bar.setExpanded(false);
        bar.setExpanded(true);
        assertEquals(List.of("false/true", "true/false"), states);

        CoordinatorHost plainHost = new CoordinatorHost();
        AppBarHelper.bindAppBar(new FrameLayout(activity), plainHost, null);
        assertTrue(plainHost.getController().isEnabled());
    }

    @Test
    public void loadingSpinnerAnimatesUntilStopped() {
        LoadingDrawable drawable = new LoadingDrawable();
        AtomicInteger invalidations = new AtomicInteger();
        drawable.setCallback(new Drawable.Callback() {
            public void invalidateDrawable(Drawable who) { invalidations.incrementAndGet(); }
            public void scheduleDrawable(Drawable who, Runnable what, long when) { }
            public void unscheduleDrawable(Drawable who, Runnable what) { }
        });
        drawable.setBounds(0, 0, 44, 44);
        drawable.start();
        assertTrue(drawable.isRunning());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(invalidations.get() > 0);
        drawable.stop();
        assertFalse(drawable.isRunning());
        int count = invalidations.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(count, invalidations.get());
    }
}
