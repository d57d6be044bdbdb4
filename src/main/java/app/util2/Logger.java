/*
 * Thin wrapper over android.util.Log that prefixes every tag with the same fixed string from
 * tagFor before logging at the matching level.
 */
package app.util2;

import android.util.Log;

import apkmanager.stringen.v1.StringDecoder;

public abstract class Logger {

    private static String tagFor(String tag) {
        return StringDecoder._se_v1("").intern() + tag;
    }

    public static void info(String tag, String message) {
        Log.i(tagFor(tag), message);
    }

    public static void error(String tag, String message) {
        Log.e(tagFor(tag), message);
    }

    public static void errorWithThrowable(String tag, String message, Throwable e) {
        Log.e(tagFor(tag), message, e);
    }

    public static void warn(String tag, String message) {
        Log.w(tagFor(tag), message);
    }

    /**
     * Discards its arguments, so nothing logged at debug level ever reaches Log.
     */
    public static void debug(String tag, String message) {
    }
}
