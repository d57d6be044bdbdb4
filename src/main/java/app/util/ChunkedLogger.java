/*
 * Gates Logcat output on a static flag set from AppConfig.debug and drops null or empty text
 * before logging. Four of the public methods pass the text to logChunked, which cuts it into
 * pieces of at most 3900 characters and writes each piece at the requested level. logException
 * instead hands text and throwable to Log.e in one call.
 */
package app.util;

import android.text.TextUtils;
import android.util.Log;

import com.chat.base.config.AppConfig;

import apkmanager.stringen.v1.StringDecoder;

/** Debug-build logging that writes long text to Logcat in chunks of at most 3900 characters. */
public abstract class ChunkedLogger {
    /**
     * Public and mutable, so callers can turn logging on or off at runtime; every public method
     * returns at once while it is false.
     */
    public static boolean enabled = AppConfig.debug;

    public static void logDebug(String tag, String text) {
        if (!enabled) return;
        if(TextUtils.isEmpty(text)) return;
        logChunked(tag, text, Log.DEBUG);
    }

    public static void logErrorDefaultTag(String text) {
        if (!enabled) return;
        if(TextUtils.isEmpty(text)) return;
        // The tag comes from StringDecoder, not from the caller; logWarningDefaultTag uses the
        // same kind of call.
        logChunked(StringDecoder._se_v1("").intern(), text, Log.ERROR);
    }

    public static void logError(String tag, String text) {
        if (!enabled) return;
        if(TextUtils.isEmpty(text)) return;
        logChunked(tag, text, Log.ERROR);
    }

    public static void logException(String tag, String text, Throwable exception) {
        if (!enabled) return;
        if(TextUtils.isEmpty(text)) return;
        // Not chunked: the text and the stack trace go to Log.e in a single call.
        Log.e(tag, text, exception);
    }



    public static void logWarningDefaultTag(String text) {
        if (!enabled) return;
        if(TextUtils.isEmpty(text)) return;
        logChunked(StringDecoder._se_v1("").intern(), text, Log.WARN);
    }


    private static void logChunked(String tag, String str, int logLevel) {

        if (str == null) return;


        // Example: 9000 characters give the pieces 0–3900 and 3900–7800, then 7800–9000 through
        // substring(offset), because 7800 plus 3900 exceeds 9000.
        int maxLogSize = 3900;
        int offset = 0;
        int length = str.length();
        String subString;
        while (offset < length) {
            if (offset + maxLogSize <= length) {
                subString = str.substring(offset, offset + maxLogSize);
            } else {
                subString = str.substring(offset);
            }
            // On the last piece this step moves offset past length, which ends the loop.
            offset += maxLogSize;
            switch (logLevel) {
                case Log.VERBOSE:
                    Log.v(tag, subString);
                    break;
                case Log.DEBUG:
                    Log.d(tag, subString);
                    break;
                case Log.INFO:
                    Log.i(tag, subString);
                    break;
                case Log.WARN:
                    Log.w(tag, subString);
                    break;
                case Log.ERROR:
                    Log.e(tag, subString);
                    break;
                // Any level not listed above is written at debug.
                default:
                    Log.d(tag, subString);
            }


        }
    }
}
