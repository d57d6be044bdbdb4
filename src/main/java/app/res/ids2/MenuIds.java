package app.res.ids2;

/**
 * Holds one integer menu resource id as a compile-time constant.
 */
public abstract class MenuIds {

    public static final int APP_MENU = 2131427404;

}
