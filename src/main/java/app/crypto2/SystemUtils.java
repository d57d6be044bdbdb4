package app.crypto2;

import android.os.Build;

/** Platform checks of the push crypto code. */
public final class SystemUtils {
    private SystemUtils() {
    }

    /** Device-protected storage exists from Android 7.0 (N) on. */
    public static boolean supportsDeviceProtectedStorage() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}
