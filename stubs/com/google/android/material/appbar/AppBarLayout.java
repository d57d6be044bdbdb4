// Stand-in for Material's AppBarLayout: a vertical bar that tells listeners its offset when it is expanded or collapsed.
// Obfuscated names as called: d(e_2) adds an offset listener, e_2.a(layout, offset) receives the offset.
package com.google.android.material.appbar;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {
    private final List<e_2> listeners = new ArrayList<>();

    public AppBarLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public interface e_2 {
        void a(AppBarLayout appBarLayout, int verticalOffset);
    }

    public void d(e_2 listener) {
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
        for (e_2 listener : new ArrayList<>(listeners)) {
            listener.a(this, offset);
        }
    }
}
