// Stand-in for PanelSwitchHelper (not on Maven Central) RelativeContentContainer: a plain FrameLayout that inflates and lays out its children.
package com.effective.android.panel.view.content;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RelativeContentContainer extends FrameLayout {
    public RelativeContentContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
