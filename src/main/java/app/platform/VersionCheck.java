/*
 * Tells whether the running device's API level, Build.VERSION.SDK_INT, is at least a named
 * release, so callers can guard calls to newer platform methods.
 */
package app.platform;

import android.os.Build;

/** Whether the device runs at least a given platform level. */
public final class VersionCheck {
    private VersionCheck() {
    }

    /**
     * Each check compares against that release's fixed API level. On an API 19 device this returns
     * true while isAtLeastKitKatWatch, at 20, returns false.
     */
    public static boolean isAtLeastJellyBeanMr2() {
        return Build.VERSION.SDK_INT >= 18;
    }

    public static boolean isAtLeastKitKatWatch() {
        return Build.VERSION.SDK_INT >= 20;
    }

    public static boolean isAtLeastLollipop() {
        return Build.VERSION.SDK_INT >= 21;
    }

    public static boolean isAtLeastN() {
        return Build.VERSION.SDK_INT >= 24;
    }

    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= 26;
    }

    public static boolean isAtLeastP() {
        return Build.VERSION.SDK_INT >= 28;
    }

    public static boolean isAtLeastR() {
        return Build.VERSION.SDK_INT >= 30;
    }
}
