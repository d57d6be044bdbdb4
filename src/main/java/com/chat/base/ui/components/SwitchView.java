package com.chat.base.ui.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** An on/off switch: a grey track with the knob on the left, green with the knob on the right while selected. */
public class SwitchView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumWidth(88);
        setMinimumHeight(48);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        track.set(0, 0, getWidth(), getHeight());
        paint.setColor(isSelected() ? Color.rgb(67, 160, 71) : Color.rgb(189, 189, 189));
        canvas.drawRoundRect(track, radius, radius, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(isSelected() ? getWidth() - radius : radius, radius, radius - 4, paint);
    }
}
