package app.config2;

import android.util.Log;

/** Static Logcat logging. */
public final class AppLog {
    private AppLog() {
    }

    public static void logVerbose(String tag, String message) {
        Log.v(tag, message);
    }

    public static void logWarning(String tag, String message, Throwable t) {
        Log.w(tag, message, t);
    }
}
