package logging;

import android.util.Log;

/** The app's shared logger, written to the Android log. */
public final class AppLogger {
    public static final AppLogger INSTANCE = new AppLogger();

    private static final String TAG = "AppLogger";

    private AppLogger() {
    }

    public void log(String tag, String message) {
        Log.i(tag, message);
    }

    public void logException(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logError(String message, Throwable e) {
        Log.e(TAG, message, e);
    }

    public static void logException(Throwable e) {
        Log.e(TAG, "", e);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(Throwable e) {
        Log.e(TAG, "", e);
    }

    public static void error(String message, Throwable e) {
        Log.e(TAG, message, e);
    }

    public static void logError(Throwable e) {
        Log.e(TAG, "", e);
    }

    public static void logThrowable(Throwable e) {
        Log.e(TAG, "", e);
    }
}
