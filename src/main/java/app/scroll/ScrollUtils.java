/*
 * Supplies a two-mode scroll interpolator and static nested-scrolling helpers. Spring mode is a
 * quadratic ease-out; any other mode uses a viscous-fluid curve scaled to end at 1. The two scroll
 * checks walk down to the visible child under a touch point, translating the point with
 * isPointInChild, and the down check stops at widgets isScrollableView accepts. Other helpers
 * fling, classify and measure views and convert dp and px with a density read once at class load.
 */
package app.scroll;

import android.content.res.Resources;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ScrollingView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import apkmanager.stringen.v1.StringDecoder;
import tags.TagKeys;
import widget.NestedScrollExclusion;

public class ScrollUtils implements Interpolator {
    public static int MODE_VISCOUS = 0;
    public static int MODE_SPRING = 1;


    /**
     * Fixed at construction; only a value equal to MODE_SPRING selects the spring curve, and every
     * other value falls back to viscous.
     */
    private int mode;

    public ScrollUtils(int mode){
        this.mode=mode;
    };

    @Override
    public float getInterpolation(float t) {
        if (mode==MODE_SPRING){
            // Mirrors t, so 1 - (1 - t)^2 rises fast and flattens near 1; t = 0.5 gives 1 - 0.25 =
            // 0.75.
            t = 1.0f - t;
            return 1.0f - t * t;
        }else {
            float interpolated = inverseScale * viscousFluid(t);
            // Adding offset only to positive values keeps t = 0 mapped exactly to 0.
            if (interpolated > 0) {
                interpolated += offset;
            }
            return interpolated;
        }
    }

    private static float density = Resources.getSystem().getDisplayMetrics().density;

    /*
     * Interpolation codes
     */
    private final static float inverseScale;
    private final static float offset;
    static {
        // Normalises the curve so getInterpolation(1) is 1; offset absorbs whatever float rounding
        // remains, so it is at or near 0.
        inverseScale = 1.0f / viscousFluid(1.0f);
        offset = 1.0f - inverseScale * viscousFluid(1.0f);
    }
    private static float viscousFluid(float t) {
        t = t * 8.0f;
        if (t < 1.0f) {
            return t - (1.0f - (float) Math.exp(-t));
        } else {
            // Input is scaled by 8, so this tail covers t from 0.125 up; start is the first
            // branch's value at scaled t = 1, which is exp(-1), so the two pieces join without a
            // jump.
            float start = 0.36787945f;
            t = 1.0f - (float) Math.exp(1.0f - t);
            return start + t * (1.0f - start);
        }
    }



    /**
     * A visible view that can still scroll in the positive direction returns false at once.
     * Otherwise, unless the view is a scrollable widget, the topmost child containing point
     * decides by recursion; with no such child or a null point the result is taskViewMode or
     * whether the view can scroll the negative way.
     */
    public static boolean canChildScrollDown(View view, PointF point, boolean taskViewMode) {
        if (view.canScrollVertically(1) && view.getVisibility() == View.VISIBLE) {
            return false;
        }

        if (view instanceof ViewGroup && point!=null && !isScrollableView(view)) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = vg.getChildCount(); 0 < i; i--) {
                View child = vg.getChildAt(i - 1);
                PointF childOffset = new PointF();
                if (isPointInChild(vg, child, point.x, point.y, childOffset)) {
                    Object scrollTag=child.getTag(TagKeys.scrollTag);
                    // A child whose scroll tag equals either marker string ends the search with
                    // false without looking deeper.
                    if (StringDecoder._se_v1("").intern().equals(scrollTag)  || StringDecoder._se_v1("").intern().equals(scrollTag) ) {
                        return false;
                    }

                    // point is shifted into the child's coordinates for the recursive call and
                    // shifted back after, so the caller's PointF is left as it was.
                    point.offset(childOffset.x, childOffset.y);
                    boolean canScroll = canChildScrollDown(child, point, taskViewMode);
                    point.offset(-childOffset.x, -childOffset.y);
                    return canScroll;
                }
            }
        }
        return taskViewMode || view.canScrollVertically(-1);
    }

    /**
     * Same walk as canChildScrollDown with directions swapped, except scrollable widgets are still
     * descended into and a miss returns true.
     */
    public static boolean canChildScrollUp(View view, PointF point) {
        if (view.canScrollVertically(-1) && view.getVisibility() == View.VISIBLE) {
            return false;
        }

        if (view instanceof ViewGroup && point!=null) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = vg.getChildCount(); 0 < i; i--) {
                View child = vg.getChildAt(i - 1);
                PointF childOffset = new PointF();
                if (isPointInChild(vg, child, point.x, point.y, childOffset)) {
                    Object scrollTag=child.getTag(TagKeys.scrollTag);
                    if (StringDecoder._se_v1("").intern().equals(scrollTag)  || StringDecoder._se_v1("").intern().equals(scrollTag) ) {
                        return false;
                    }

                    point.offset(childOffset.x, childOffset.y);
                    boolean canScroll = canChildScrollUp(child, point);
                    point.offset(-childOffset.x, -childOffset.y);
                    return canScroll;
                }
            }
        }
        return true;
    }



    /**
     * Rounds to nearest: 10 dp at density 2.75 is 27.5 + 0.5 = 28 px.
     */
    public static int dpToPx(float dp) {
        return (int) (dp * density + 0.5f);
    }

    /**
     * Views of other types are ignored; WebView and RecyclerView get a horizontal velocity of 0.
     */
    public static void flingView(View child, int velocity) {
        if (child instanceof ScrollView) {
            ((ScrollView)child).fling(velocity);
        } else if (child instanceof AbsListView) {
            ((AbsListView)child).fling(velocity);
        } else if (child instanceof WebView) {
            ((WebView)child).flingScroll(0, velocity);
        } else if (child instanceof NestedScrollView) {
            ((NestedScrollView)child).fling(velocity);
        } else if (child instanceof RecyclerView) {
            ((RecyclerView)child).fling(0, velocity);
        }
    }

    /**
     * Wider than isScrollableView: ViewPager and NestedScrollingParent views also count, and
     * NestedScrollExclusion still rules a view out in both.
     */
    public static boolean isScrollableTarget(View view) {
        if (view instanceof NestedScrollExclusion) {
            return false;
        }

        if (isScrollableView(view)) {
            return true;
        }

        return (view instanceof ViewPager) || (view instanceof NestedScrollingParent);
    }

    public static boolean isScrollableView(View view) {
        if (view instanceof NestedScrollExclusion) {
            return false;
        }

        return (view instanceof AbsListView) || (view instanceof ScrollView) || (view instanceof ScrollingView) || (view instanceof WebView) || (view instanceof NestedScrollingChild);
    }

    /**
     * Moves the point into child space: x = 50, parent scrollX 0, child left 30 gives 20, inside
     * when 0 <= 20 < width; childOffset then receives the shift, -30. Views that are not VISIBLE
     * never match.
     */
    public static boolean isPointInChild(View parent, View child, float x, float y, PointF childOffset) {
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }
        float[] point = {x, y};
        point[0] = point[0] + (parent.getScrollX() - child.getLeft());
        point[1] = point[1] + (parent.getScrollY() - child.getTop());
        final boolean inside = (point[0] >= 0) && (point[1] >= 0) && (point[0] < child.getWidth()) && (point[1] < child.getHeight());
        if (inside && childOffset!=null) {
            childOffset.set(point[0] - x, point[1] - y);
        }
        return inside;
    }

    public static int measureHeight(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // A parent spec of 0 is UNSPECIFIED, so width is exact only for a positive lp.width;
        // height likewise is exact only for a positive lp.height, and MATCH_PARENT, WRAP_CONTENT
        // or 0 measure to the natural height.
        int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, lp.width);
        int h = lp.height;
        v.measure(
                widthSpec,
                (0 < h) ? View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY) : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return v.getMeasuredHeight();
    }

    public static float pxToDp(int pixel) {
        return pixel / density;
    }

    public static void scrollListBy(AbsListView listView, int y) {
        listView.scrollListBy(y);
    }


}
