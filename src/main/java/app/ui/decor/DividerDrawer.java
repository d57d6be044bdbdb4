/*
 * Static helpers that set a Drawable's bounds from a child view's edges and margins, then draw it
 * on the given canvas. Left and right pieces sit just outside the horizontal margins and reach
 * past the top and bottom margins by the drawable's intrinsic height. Bottom pieces sit directly
 * below the bottom margin and are as tall as the drawable's intrinsic height.
 */
package app.ui.decor;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

public abstract class DividerDrawer {

    public static void drawLeftEdge(
            Canvas canvas, Drawable leftEdge, View contentView, ViewGroup.MarginLayoutParams marginParams) {

        // Example: view top 100, topMargin 8, intrinsic height 2 gives top 90.
        final int top = contentView.getTop() - marginParams.topMargin - leftEdge.getIntrinsicHeight();
        final int bottom = contentView.getBottom() + marginParams.bottomMargin + leftEdge.getIntrinsicHeight();
        final int right = contentView.getLeft() - marginParams.leftMargin;
        // Width extends leftward from the margin edge, so the drawable never overlaps the margin
        // box.
        final int left = right - leftEdge.getIntrinsicWidth();

        leftEdge.setBounds(left, top, right, bottom);
        leftEdge.draw(canvas);
    }

    public static void drawRightDivider(
            Canvas canvas, Drawable rightDivider, View contentView, ViewGroup.MarginLayoutParams marginParams) {

        final int top = contentView.getTop() - marginParams.topMargin - rightDivider.getIntrinsicHeight();
        final int bottom = contentView.getBottom() + marginParams.bottomMargin + rightDivider.getIntrinsicHeight();
        // Starts at the outer edge of the right margin and grows rightward by the intrinsic width.
        final int left = contentView.getRight() + marginParams.rightMargin;
        final int right = left + rightDivider.getIntrinsicWidth();

        rightDivider.setBounds(left, top, right, bottom);
        rightDivider.draw(canvas);
    }

    public static void drawBottomDivider(
            Canvas canvas, Drawable bottomDivider, View contentView, ViewGroup.MarginLayoutParams marginParams) {

        final int left = contentView.getLeft() - marginParams.leftMargin;
        final int right = contentView.getRight() + marginParams.rightMargin;
        // Spans exactly the margin box horizontally, unlike drawBottomEdge.
        final int top = contentView.getBottom() + marginParams.bottomMargin;
        final int bottom = top + bottomDivider.getIntrinsicHeight();

        bottomDivider.setBounds(left, top, right, bottom);
        bottomDivider.draw(canvas);
    }

    public static void drawBottomEdge(
            Canvas canvas, Drawable bottomEdge, View contentView, ViewGroup.MarginLayoutParams marginParams) {

        final int height = bottomEdge.getIntrinsicHeight();
        final int width = bottomEdge.getIntrinsicWidth();

        // Widened by the intrinsic width on both sides, so it also covers the corners under the
        // left and right pieces.
        final int left = contentView.getLeft() - marginParams.leftMargin - width;
        final int right = contentView.getRight() + marginParams.rightMargin + width;
        final int bottom = contentView.getBottom() + marginParams.bottomMargin;
        final int top = bottom + height;

        // The variable named top holds the lower coordinate, so the bounds run from the margin
        // edge downward by height.
        bottomEdge.setBounds(left, bottom, right, top);
        bottomEdge.draw(canvas);
    }
}
