/*
 * A static gate over android.util.Log that puts prefix and suffix in front of each message and
 * logs it only when its level flag and the master switch are both true. debug and error use one
 * fixed decoded tag, while errorWithTag and warn take the caller's tag.
 */
package app.crypto2;

import android.util.Log;

import apkmanager.stringen.v1.StringDecoder;

public abstract class DebugLog {

    private static boolean traceEnabled = false;
    private static boolean debugEnabled = true;
    private static boolean infoEnabled = false;
    private static boolean warnEnabled = true;
    private static boolean errorEnabled = true;

    private static String prefix = "";
    private static String suffix = "";

    private static boolean enabled = true;

    public static void debug(String message) {
        if (debugEnabled && enabled) {
            message = prefix + suffix + message;
            Log.d(StringDecoder._se_v1("").intern(), message);
        }
    }

    public static void error(String message) {
        if (errorEnabled && enabled) {
            message = prefix + suffix + message;
            Log.e(StringDecoder._se_v1("").intern(), message);
        }
    }

    public static void errorWithTag(String tag, String message) {
        if (errorEnabled && enabled) {
            message = prefix + suffix + message;
            Log.e(tag, message);
        }
    }

    public static void warn(String tag, String message) {
        if (warnEnabled && enabled) {
            Log.w(tag, prefix + suffix + message);
        }
    }

    /**
     * Sets every level together, so turning logging back on also enables trace and info, which
     * start off.
     */
    public static void setEnabled(boolean on) {
        enabled = on;

        traceEnabled = on;
        debugEnabled = on;
        infoEnabled = on;
        warnEnabled = on;
        errorEnabled = on;
    }

}
