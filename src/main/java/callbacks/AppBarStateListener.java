package callbacks;

/**
 * Told whether the app bar of a coordinator layout is fully expanded and whether it is fully collapsed.
 */
public interface AppBarStateListener {
    void onAppBarStateChanged(boolean expanded, boolean collapsed);
}
