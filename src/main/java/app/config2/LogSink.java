/*
 * Declares the operations PushLog delegates to: tagged log calls that return the log call's
 * result, stack-trace formatting, and three Context-taking record methods.
 */
package app.config2;

import android.content.Context;

/** Where {@link PushLog} writes: the Android log, and records for the log receivers. */
public interface LogSink {
    /**
     * recordLog, recordWarning and recordFatal take the same arguments and differ only in the
     * level they record.
     */
    void recordLog(Context context, String message);

    String getStackTraceText(Throwable t);

    int logDebug(String tag, String message);

    int logInfo(String tag, String message);

    int logWarning(String tag, String message);

    int logError(String tag, String message);

    int logErrorWithThrowable(String tag, String msg, Throwable t);

    int logVerbose(String tag, String message);

    int logInfoWithThrowable(String tag, String msg, Throwable t);

    int logThrowable(String tag, Throwable t);

    void recordWarning(Context context, String message);

    void recordFatal(Context context, String message);
}
