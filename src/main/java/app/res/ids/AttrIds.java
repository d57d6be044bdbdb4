/*
 * Holds four int constants with consecutive values, usable as compile-time constants.
 */
package app.res.ids;

/**
 * Attr id, such as R.attr.name
 *
 */
public abstract class AttrIds {
	public static final int attrFirst = 2130772005;
	public static final int attrSecond = 2130772006;
	public static final int attrThird = 2130772007;
	public static final int attrFourth = 2130772008;
}
