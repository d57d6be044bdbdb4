// Stand-in for Material's AppBarLayout: a vertical bar that tells listeners its offset when it is expanded or collapsed.
package com.google.android.material.appbar;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {
    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();

    public AppBarLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** The distance the bar scrolls away: the height of its children. */
    public int getTotalScrollRange() {
        int range = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            range += child.getHeight() + lp.topMargin + lp.bottomMargin;
        }
        return range;
    }

    /** Moves the bar fully out (offset 0) or fully away (minus the scroll range) and tells the listeners. */
    public void setExpanded(boolean expanded) {
        int offset = expanded ? 0 : -getTotalScrollRange();
        for (OnOffsetChangedListener listener : new ArrayList<>(listeners)) {
            listener.onOffsetChanged(this, offset);
        }
    }
}
