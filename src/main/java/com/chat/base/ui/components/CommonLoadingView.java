/*
 * Centres a RadialProgressView of 48 by 48 raw pixels in a frame of whatever size its layout gives
 * it.
 */
package com.chat.base.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

/** A loading indicator: a spinner in the middle. */
public class CommonLoadingView extends FrameLayout {
    public CommonLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new RadialProgressView(context, null), new LayoutParams(48, 48, Gravity.CENTER));
    }
}
