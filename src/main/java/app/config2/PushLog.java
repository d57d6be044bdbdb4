package app.config2;

import android.content.Context;
import android.util.Log;

/**
 * The push client's one log facade: static calls of the notification and connection code, written to the
 * Android log through {@link LogcatLogger}, which also records messages for the log receivers.
 */
public final class PushLog {
    private static final LogSink logger = new LogcatLogger();
    private static boolean debugEnabled;

    private PushLog() {
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logWarning(String tag, String message, Throwable t) {
        Log.w(tag, message, t);
    }

    public static void logNotice(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logVerbose(String tag, String message) {
        Log.v(tag, message);
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void debug(String tag, String message) {
        logger.logDebug(tag, message);
    }

    public static void info(String tag, String message) {
        logger.logInfo(tag, message);
    }

    public static void warn(String tag, String message) {
        logger.logWarning(tag, message);
    }

    public static void error(String tag, String message) {
        logger.logError(tag, message);
    }

    public static void error(String tag, String message, Throwable t) {
        logger.logErrorWithThrowable(tag, message, t);
    }

    public static void error(String tag, Throwable t) {
        logger.logThrowable(tag, t);
    }

    public static void logInfo(String tag, String message) {
        logger.logInfo(tag, message);
    }

    public static void logError(String tag, String message) {
        logger.logError(tag, message);
    }

    public static void reportInfo(Context context, String message) {
        logger.recordLog(context, message);
    }

    public static void reportError(Context context, String message) {
        logger.recordFatal(context, message);
    }
}
