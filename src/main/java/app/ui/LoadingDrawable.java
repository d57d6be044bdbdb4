/*
 * Draws a twelve-spoke loading spinner whose rotation is driven by a looping ValueAnimator. start
 * registers this object as the update listener and starts the animator. Each update snaps the
 * angle to a 30-degree step and invalidates, and draw then paints the cached capsule path twelve
 * times around the centre with rising alpha.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

/**
 * Description:
 * loading spinner that draws with an animation.
 * 带动画的loading转圈.
 */
public class LoadingDrawable extends BasePaintDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    protected int lastWidth = 0;
    protected int lastHeight = 0;
    protected int rotation = 0;

    protected ValueAnimator animator;
    protected Path path;

    public LoadingDrawable() {
        this.path = new Path();

        // The value runs linearly from 30 to 3600 over 10 seconds and then restarts, which is
        // roughly one full turn per second.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int w = bounds.width(), h = bounds.height();
        // Spoke size scales with width: w = 220 gives radius 10 and a capsule with end centres at
        // x = 170 and 210 at mid-height. The path is rebuilt only when the size changes.
        float radius = Math.max(1, w / 22f);
        if (lastWidth != w || lastHeight != h) {
            path.reset();
            path.addCircle(w - radius, h / 2f, radius, Path.Direction.CW);
            path.addRect(w - radius * 5, h / 2f - radius, w - radius, h / 2f + radius, Path.Direction.CW);
            path.addCircle(w - radius * 5, h / 2f, radius, Path.Direction.CW);
            lastWidth = w;
            lastHeight = h;
        }

        canvas.save();
        canvas.rotate(rotation, w / 2f, h / 2f);

        for (int i = 0; i < 12; i++) {
            // Alpha starts at 85 and grows by 17 per spoke, which gives a fading trail behind the
            // leading spoke.
            paint.setAlpha((i + 5) * 17);
            canvas.rotate(30, w / 2f, h / 2f);
            canvas.drawPath(path, paint);
        }

        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        // make it step to every 30 degrees
        rotation = (value / 30) * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        if (!animator.isRunning()) {
            // The listener is added only when the animator is not running, and stop removes all
            // listeners, so restarting never registers it twice.
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

}
