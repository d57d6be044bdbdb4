/*
 * Reads one integer XML attribute for a view when it is constructed and exposes it through
 * getValue.
 */
package app.styleable;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

public class IntAttribute {
	private int value;

	public IntAttribute(View owner, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		// With no attrs the value stays 0. An attribute set that lacks the attribute yields
		// Integer.MAX_VALUE instead, so the two defaults differ.
		if (attrs != null) {
			final TypedArray array = owner.getContext().obtainStyledAttributes(attrs, StyleableIds.styleableAttrs, defStyleAttr, defStyleRes);
			value = array.getInteger(StyleableIds.attrIndex, Integer.MAX_VALUE);
			// Recycled right after the single read; the array must not be used after this call.
			array.recycle();
		}
	}

	public int getValue() {
		return value;
	}
}
