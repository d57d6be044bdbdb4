package app.res.ids;

/**
 * String id, such as R.string.name
 *
 */
public abstract class StringIds {
	public static final int stringId = 2131820546;
}
