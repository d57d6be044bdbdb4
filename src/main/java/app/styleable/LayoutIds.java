/*
 * Holds one layout resource id from the generated R class.
 */
package app.styleable;

public abstract class LayoutIds {
	public static final int layoutId = R.layout.someLayout;
}
