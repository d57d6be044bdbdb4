package app.res.styleable;

/**
 * Holds a one-element attribute array and NO_INDEX 0, that attribute's position in it.
 */
public abstract class StyleableAttrs
{
  public static final int[] STYLEABLE_ATTRS=new int[] { 16842948 };
  public static final int NO_INDEX = 0;
}
