package app.config2;

import android.content.Context;

import app.task.NotifyPayload;

/** The default data adapter: both notification icons are the app's own icon, and the style is the system's big style. */
public final class DefaultNotifyDataAdapter implements NotifyDataAdapter {
    private static final int BIG_STYLE = 2;
    private int appIcon;

    @Override
    public void init(Context context) {
        appIcon = context.getApplicationInfo().icon;
    }

    @Override
    public int getLargeIconRes() {
        return appIcon;
    }

    @Override
    public int getSmallIconRes() {
        return appIcon;
    }

    @Override
    public int resolveStyle(NotifyPayload notifyPayload) {
        return BIG_STYLE;
    }
}
