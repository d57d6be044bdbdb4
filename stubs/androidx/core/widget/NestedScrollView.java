// Stand-in for androidx.core.widget.NestedScrollView: a vertical scroll container with its fling(int).
package androidx.core.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ScrollingView;

public class NestedScrollView extends FrameLayout implements NestedScrollingChild, NestedScrollingParent, ScrollingView {
    private final OverScroller scroller;

    public NestedScrollView(Context context) {
        super(context);
        scroller = new OverScroller(context);
    }

    private int scrollRange() {
        if (getChildCount() == 0) {
            return 0;
        }
        View child = getChildAt(0);
        return Math.max(0, child.getHeight() - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    /** Flings the content with the given vertical velocity (px per second). */
    public void fling(int velocityY) {
        if (getChildCount() > 0) {
            scroller.fling(getScrollX(), getScrollY(), 0, velocityY, 0, 0, 0, scrollRange());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }
}
