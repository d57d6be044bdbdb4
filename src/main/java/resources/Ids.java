/*
 * Exposes three view IDs from R.id as static constants.
 */
package resources;

public abstract class Ids {
    public static final int iconViewId = R.id.iconView;
    public static final int titleViewId = R.id.titleView;
    public static final int rootViewId = R.id.root;
}
