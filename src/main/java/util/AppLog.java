package util;

import android.util.Log;

/** Writes the app's messages to the Android log. */
public final class AppLog {
    private AppLog() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
