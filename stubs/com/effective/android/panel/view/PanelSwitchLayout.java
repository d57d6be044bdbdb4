// Stand-in for PanelSwitchHelper (not on Maven Central) PanelSwitchLayout: a plain FrameLayout that inflates and lays out its children.
package com.effective.android.panel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PanelSwitchLayout extends FrameLayout {
    public PanelSwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
