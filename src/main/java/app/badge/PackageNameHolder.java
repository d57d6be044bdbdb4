package app.badge;

import app.core.AppContext;

/**
 * The app's own package name for the launcher badge, taken from the started application.
 */
final class TraceUtils {
    private static final TraceUtils INSTANCE = new TraceUtils();

    String packageName;

    static TraceUtils getInstance() {
        if (INSTANCE.packageName == null && AppContext.getInstance().application != null) {
            INSTANCE.packageName = AppContext.getInstance().application.getPackageName();
        }
        return INSTANCE;
    }
}
