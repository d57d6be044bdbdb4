package app.config2;

import android.util.Log;

/** Static log calls of the notification and connection code, written to the Android log. */
public final class Logger3 {
    private Logger3() {
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logNotice(String tag, String message) {
        Log.i(tag, message);
    }
}
