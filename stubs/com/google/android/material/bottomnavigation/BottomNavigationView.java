// Stand-in for material-components (Google Maven only) BottomNavigationView: a plain FrameLayout that inflates and lays out its children.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BottomNavigationView extends FrameLayout {
    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
