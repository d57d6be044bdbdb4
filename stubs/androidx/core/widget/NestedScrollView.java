// Stand-in for androidx.core.widget.NestedScrollView: a vertical scroll container whose obfuscated p(int) flings it.
package androidx.core.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.core.view.d0_2;
import androidx.core.view.h0_2;
import androidx.core.view.o0_2;

/**
 * Unlike the library, no touch handling and no unbounded child measuring here, so dragging never
 * scrolls it.
 */
public class NestedScrollView extends FrameLayout implements d0_2, h0_2, o0_2 {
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
    public void p(int velocityY) {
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
