/*
 * Builds 27 labels, A to Z then #, and draws them in equal rows down the view's centre line. The
 * text size is scaled to the row height.
 */
package com.chat.base.views.sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The index bar beside a contact list: the letters A to Z and #, top to bottom. */
public class QuickSideBarView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String[] letters = new String[27];

    public QuickSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < 26; i++) {
            letters[i] = String.valueOf((char) ('A' + i));
        }
        letters[26] = "#";
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        setMinimumWidth(40);
        // 24 px per label gives a minimum height of 648.
        setMinimumHeight(27 * 24);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each row is a 27th of the height, and each baseline sits 80% of the way down its row.
        // For a 540 px view, step is 20, the text size is 16 and A's baseline is at 16. Math.max
        // keeps the size at least 1 while the height is 0.
        float step = getHeight() / (float) letters.length;
        paint.setTextSize(Math.max(1f, step * 0.8f));
        for (int i = 0; i < letters.length; i++) {
            canvas.drawText(letters[i], getWidth() / 2f, step * (i + 1) - step * 0.2f, paint);
        }
    }
}
