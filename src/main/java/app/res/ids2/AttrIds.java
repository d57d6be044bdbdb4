package app.res.ids2;

/**
 * Holds three integer attribute resource ids as compile-time constants.
 */
public abstract class AttrIds
{
	public static final int ATTR_7F040033=2130968627;
	
	public static final int ATTR_7F040333=2130969395;
	
	public static final int ATTR_7F040446=2130969670;
}
