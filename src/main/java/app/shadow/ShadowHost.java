/*
 * What a shadow-drawing view exposes: compat padding flag, background drawable and shadow padding.
 */
package app.shadow;

import android.graphics.drawable.Drawable;

public interface ShadowHost {
	boolean isCompatPaddingEnabled();

	void setBackgroundDrawable(Drawable drawable);

	void setShadowPadding(int shadowLeft, int shadowTop, int shadowRight, int shadowBottom);
}
