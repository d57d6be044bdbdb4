package app.core;

import app.R;

/**
 * Keys of the tags that the app keeps on views (View.setTag(int, Object) needs resource ids).
 */
public abstract class ViewTags {
    /** Uptime of the last click let through, kept by app.click. */
    public static final int LAST_CLICK_TIME = R.id.last_click_time;
}
