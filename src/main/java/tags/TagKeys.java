package tags;

import app.R;

/**
 * Keys of the tags that mark views for the pull-to-refresh scroll checks (app.scroll.ScrollUtils).
 */
public abstract class TagKeys {
    public static final int scrollTag = R.id.scrollTag;
}
