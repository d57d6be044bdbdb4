package app.res.ids2;

/**
 * Holds two integer string resource ids as compile-time constants.
 */
public abstract class StringIds
{
	public static final int APP_NAME_STRING=2131099703;
	
    public static final int APP_TITLE_STRING=2131099704;
}
