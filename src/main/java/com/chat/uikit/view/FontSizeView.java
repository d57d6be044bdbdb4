/*
 * Draws a slider with no input: a grey line with five evenly spaced ticks and a blue knob at the
 * first tick.
 */
package com.chat.uikit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The font size slider: a line with five steps and a blue knob on the first. */
public class FontSizeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FontSizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumWidth(200);
        setMinimumHeight(48);
        paint.setStrokeWidth(3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        // The side margin equals half the height, so the knob, whose radius is a quarter of the
        // height, stays inside. For 200 by 48: y is 24, left is 24, step is 38, and the ticks are
        // at 24, 62, 100, 138 and 176.
        float left = y;
        float step = (getWidth() - 2 * left) / 4f;
        paint.setColor(Color.GRAY);
        canvas.drawLine(left, y, getWidth() - left, y, paint);
        for (int i = 0; i < 5; i++) {
            // Each tick runs 8 px above and below the line.
            canvas.drawLine(left + i * step, y - 8, left + i * step, y + 8, paint);
        }
        paint.setColor(Color.rgb(30, 136, 229));
        canvas.drawCircle(left, y, y / 2f, paint);
    }
}
