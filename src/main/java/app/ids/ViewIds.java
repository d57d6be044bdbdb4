package app.ids;

/**
 * Stable integer ids stored in resource definitions.
 */
public abstract class ViewIds {
    public static final int fileLabel = 2131362872;
    public static final int titleView = 2131362874;
    public static final int iconView = 2131362875;
}
