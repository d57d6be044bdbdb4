package logging;

import android.util.Log;

/** The app's shared logger, written to the Android log. */
public final class Logger2 {
    public static final Logger2 INSTANCE = new Logger2();

    private Logger2() {
    }

    public void log(String tag, String message) {
        Log.i(tag, message);
    }

    public void logException(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }
}
