/*
 * Draws one circle whose fill style and colour follow the view's selected state, so setSelected is
 * what switches it.
 */
package com.chat.base.ui.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A round check box: a grey ring, filled green while selected. */
public class CheckBox extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumWidth(48);
        setMinimumHeight(48);
        // The stroke width only shows in the unselected ring.
        paint.setStrokeWidth(4);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the smaller side less 2 px keeps half of the 4 px stroke inside the bounds. For a
        // 48 by 48 view the radius is 22.
        float radius = Math.min(getWidth(), getHeight()) / 2f - 2;
        paint.setStyle(isSelected() ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setColor(isSelected() ? Color.rgb(67, 160, 71) : Color.GRAY);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
