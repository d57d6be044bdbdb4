/*
 * Draws one blue three-quarter ring inside the view's bounds each time the view is drawn.
 */
package com.chat.base.ui.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A progress spinner: a blue arc. */
public class RadialProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public RadialProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumWidth(48);
        setMinimumHeight(48);
        paint.setColor(Color.rgb(30, 136, 229));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // An inset of 4 px is half the 6 px stroke plus 1, so the stroke is not clipped at the
        // edges.
        oval.set(4, 4, getWidth() - 4, getHeight() - 4);
        // Starts at -90 degrees (12 o'clock) and sweeps 270 clockwise, which leaves the top-left
        // quarter open. False draws no lines to the centre.
        canvas.drawArc(oval, -90, 270, false, paint);
    }
}
