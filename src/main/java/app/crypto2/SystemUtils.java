package app.crypto2;

import android.os.Build;

public abstract class SystemUtils {
    // Device-protected storage exists from Android 7.0 (API 24).
    public static boolean supportsDeviceProtectedStorage() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}
