package app.ui;

/**
 * View ids looked up in a window's decor view.
 */
public abstract class ViewIds {
    /** The system's navigation bar background view in the decor view. */
    public static final int navigationBarView = android.R.id.navigationBarBackground;
}
