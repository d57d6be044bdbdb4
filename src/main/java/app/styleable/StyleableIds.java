/*
 * Attribute arrays for obtainStyledAttributes; attrIndex 0 is the position of someAttribute in
 * styleableAttrs.
 */
package app.styleable;

public abstract class StyleableIds {
	public static final int attrIndex = 0;
	public static final int flagIndex = 0;
	public static final int[] styleableAttrs = {
		R.attr.someAttribute
	};
	public static final int[] styleableOther = {
		R.attr.someOther
	};
}
