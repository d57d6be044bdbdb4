/*
 * A FrameLayout that paints a light blue rounded rectangle over its whole area, behind its
 * children.
 */
package com.chat.base.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A message bubble: its children on a light rounded rectangle. */
public class BubbleLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bubble = new RectF();

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default. Without this the bubble would not be painted.
        setWillNotDraw(false);
        setMinimumHeight(48);
        // The padding is in raw pixels: children sit 16 px from the sides and 12 px from the top
        // and bottom.
        setPadding(16, 12, 16, 12);
        paint.setColor(Color.rgb(225, 245, 254));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bubble.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(bubble, 16, 16, paint);
    }
}
