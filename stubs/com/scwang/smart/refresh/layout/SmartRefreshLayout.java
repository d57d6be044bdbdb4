// Stand-in for SmartRefreshLayout (its AAR needs androidx from Google Maven): a plain FrameLayout that inflates and lays out its children.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SmartRefreshLayout extends FrameLayout {
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
