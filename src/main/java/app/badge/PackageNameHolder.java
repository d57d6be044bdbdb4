package app.badge;

import app.core.AppContext;

/**
 * The app's own package name for the launcher badge, taken from the started application.
 */
final class PackageNameHolder {
    private static final PackageNameHolder INSTANCE = new PackageNameHolder();

    String packageName;

    static PackageNameHolder getInstance() {
        if (INSTANCE.packageName == null && AppContext.getInstance().application != null) {
            INSTANCE.packageName = AppContext.getInstance().application.getPackageName();
        }
        return INSTANCE;
    }
}
