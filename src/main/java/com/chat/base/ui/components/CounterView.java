/*
 * Fills the largest circle that fits the view, centred, in a fixed red. It draws no number.
 */
package com.chat.base.ui.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** An unread badge: a red dot. */
public class CounterView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumWidth(40);
        setMinimumHeight(40);
        paint.setColor(Color.rgb(229, 57, 53));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the smaller side, so a 60 by 40 view gets a dot of radius 20 in its
        // middle.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }
}
