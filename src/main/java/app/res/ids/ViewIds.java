package app.res.ids;

/**
 * View id, such as R.id.name
 *
 */
public abstract class ViewIds {
	public static final int viewFirst = 2131427330;
	public static final int viewSecond = 2131427370;
	public static final int viewThird = 2131427387;
}
