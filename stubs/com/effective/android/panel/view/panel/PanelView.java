// Stand-in for PanelSwitchHelper (not on Maven Central) PanelView: a plain FrameLayout that inflates and lays out its children.
package com.effective.android.panel.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PanelView extends FrameLayout {
    public PanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
