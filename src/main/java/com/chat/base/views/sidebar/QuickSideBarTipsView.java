package com.chat.base.views.sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The tip beside the index bar that shows the touched letter: a dark round bubble. */
public class QuickSideBarTipsView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QuickSideBarTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumWidth(96);
        setMinimumHeight(96);
        paint.setColor(Color.argb(200, 66, 66, 66));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }
}
