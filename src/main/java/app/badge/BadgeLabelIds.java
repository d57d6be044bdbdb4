/*
 * Holds string resource ids for badge labels, taken from the generated R class.
 */
package app.badge;

public abstract class BadgeLabelIds {
	public static final int labelIdFirst = R.string.firstLabelId;
	public static final int labelIdSecond = R.string.secondLabelId;
	public static final int labelIdThird = R.string.thirdLabelId;
}
