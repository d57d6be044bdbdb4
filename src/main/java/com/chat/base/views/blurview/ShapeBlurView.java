package com.chat.base.views.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/** A frosted panel over what lies behind it: a translucent white wash (nothing is blurred). */
public class ShapeBlurView extends View {
    public ShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(48);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.argb(200, 245, 245, 245));
    }
}
