package logging;

import android.util.Log;

/** The app's shared logger, written to the Android log (also reached as log.Logger2 by the push code). */
public final class Logger2 {
    public static final Logger2 INSTANCE = new Logger2();
    private static final String TAG = "Logger2";

    private Logger2() {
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

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }

    public static void error(String message, Throwable e) {
        Log.e(TAG, message, e);
    }

    public static void logError(Throwable e) {
        error(e);
    }

    public static void logThrowable(Throwable e) {
        error(e);
    }
}
