package app.res.ids2;

/**
 * Holds four integer dimension resource ids as compile-time constants.
 */
public abstract class DimenIds
{
	public static final int AVATAR_SIZE=2131231031;
	
	public static final int PADDING_SMALL=2131231033;
	
	public static final int PADDING_LARGE=2131231035;
	
    public static final int TEXT_SIZE=2131231418;
}
