/*
 * Paints soft shadows from one base color. setBaseColor derives dark, mid and fully transparent
 * shades; drawCorner fills rounded corners with a radial gradient, and drawEdge fills straight
 * edges with a linear one. Both draw calls transform the canvas by the caller's matrix and change
 * the caller's RectF in place. They also write into static gradient arrays that every instance
 * shares.
 */
package app.shadow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

public class ShadowPainter {
	private final Paint fillPaint;
	private final Paint shadowPaint;
	private final Paint cornerPaint;
	private final Paint edgePaint;
	private final Path path = new Path();

	private int darkColor;
	private int midColor;
	private int lightColor;

	private static final int[] RADIAL_COLORS = new int[4];
	private static final float[] RADIAL_STOP = new float[]{0, 0, 0.5f, 1.0f};

	private static final int[] LINEAR_COLORS = new int[3];
	private static final float[] LINEAR_STOP = new float[]{0, 0.5f, 1.0f};

	public ShadowPainter() {
		this(Color.BLACK);

	}

	public ShadowPainter(int fillColor) {
		fillPaint = new Paint();

		// fillPaint must exist before this call, because setBaseColor sets its color.
		setBaseColor(fillColor);

		shadowPaint = new Paint();
		shadowPaint.setColor(Color.TRANSPARENT);

		cornerPaint = new Paint(Paint.DITHER_FLAG);
		cornerPaint.setStyle(Paint.Style.FILL);
		edgePaint = new Paint(cornerPaint);
	}

	public void drawCorner(final Canvas canvas, final Matrix shadowMatrix, final RectF cornerBounds, final int maxShadowSize,
	                       final float startAngle, final float sweepAngle) {

		// A negative sweep selects the inner variant: it has no pie clip, and its colors are
		// reversed so the shadow darkens toward the rim instead of fading outward.
		boolean drawInsideCircle = sweepAngle < 0;

		Path path = this.path;
		if (drawInsideCircle) {
			RADIAL_COLORS[0] = 0;
			RADIAL_COLORS[1] = this.lightColor;
			RADIAL_COLORS[2] = this.midColor;
			RADIAL_COLORS[3] = this.darkColor;
		} else {
			// Create Pie
			path.rewind();
			path.moveTo(cornerBounds.centerX(), cornerBounds.centerY());
			path.arcTo(cornerBounds, startAngle, sweepAngle);
			path.close();

			// Grows the caller's rect outward by the shadow size so the gradient reaches past the
			// pie.
			cornerBounds.inset(-maxShadowSize, -maxShadowSize);

			RADIAL_COLORS[0] = 0;
			RADIAL_COLORS[1] = this.darkColor;
			RADIAL_COLORS[2] = this.midColor;
			RADIAL_COLORS[3] = this.lightColor;
		}

		final float radius = cornerBounds.width() / 2f;
		float innerRadius = radius;
		if (innerRadius <= 0) return;

		// Converts the shadow size to a gradient stop: radius 20 and shadow 8 give stops 0.6 and
		// 0.8, so the dark-to-light ramp spans the outer 8 pixels.
		innerRadius = 1 - (maxShadowSize / innerRadius);

		RADIAL_STOP[1] = innerRadius;
		RADIAL_STOP[2] = innerRadius + ((1f - innerRadius) / 2f);

		Shader cornerShader = new RadialGradient(cornerBounds.centerX(), cornerBounds.centerY(), radius, RADIAL_COLORS, RADIAL_STOP,
				Shader.TileMode.CLAMP);
		cornerPaint.setShader(cornerShader);

		canvas.save();
		canvas.concat(shadowMatrix);
		// Stretches the circular gradient vertically so that corners with unequal width and height
		// come out elliptical.
		canvas.scale(1, cornerBounds.height() / cornerBounds.width());

		if (!drawInsideCircle) {
			// Clipping out the pie keeps the shadow from drawing over the corner's own area.
			canvas.clipPath(path, Region.Op.DIFFERENCE);
			canvas.drawPath(path, shadowPaint);
		}

		canvas.drawArc(cornerBounds, startAngle, sweepAngle, true, cornerPaint);
		canvas.restore();
	}

	public void drawEdge(final Canvas canvas, final Matrix shadowMatrix, final RectF edgeBounds, final int shadowSize) {
		// Moves the top up by shadowSize and keeps the bottom: top 10, bottom 20 and size 5 become
		// top 5, bottom 20.
		edgeBounds.bottom += shadowSize;
		edgeBounds.offset(0, -shadowSize);

		LINEAR_COLORS[0] = this.lightColor;
		LINEAR_COLORS[1] = this.midColor;
		LINEAR_COLORS[2] = this.darkColor;

		// Vertical gradient from transparent at the top to dark at the bottom.
		final Shader edgeShader =
				new LinearGradient(edgeBounds.left, edgeBounds.top, edgeBounds.left, edgeBounds.bottom, LINEAR_COLORS,
						LINEAR_STOP, Shader.TileMode.CLAMP);
		edgePaint.setShader(edgeShader);

		canvas.save();
		canvas.concat(shadowMatrix);
		canvas.drawRect(edgeBounds, edgePaint);
		canvas.restore();
	}

	public Paint getFillPaint() {
		return fillPaint;
	}

	public void setBaseColor(final int baseColor) {
		// Alpha 0x44 for dark, 0x14 for mid and 0 for light, each keeping the base RGB; the fill
		// paint uses the dark shade.
		this.darkColor = ColorUtils.setAlphaComponent(baseColor, 0x44);
		this.midColor = ColorUtils.setAlphaComponent(baseColor, 0x14);
		this.lightColor = ColorUtils.setAlphaComponent(baseColor, 0x00);
		fillPaint.setColor(this.darkColor);
	}

}
