/*
 * Implements LogSink on android.util.Log, adding a fixed prefix to every tag and a per-process tag
 * to most messages. Info, verbose and info-with-throwable output is written only when
 * PushLog.isDebugEnabled(); otherwise those methods return -1. Debug, warning and error output is
 * always written. The record methods act only when LogConfig enables logging. They build a
 * SettingRecord with a level of 0, 1 or 2 and send it through LogSender.
 */
package app.config2;

import android.content.Context;
import android.util.Log;

import apkmanager.stringen.v1.StringDecoder;
import db.LogConfig;
import ya.LogSender;
import app.model.SettingRecord;

public final class LogcatLogger implements LogSink {
    /**
     * Built once at class load from the process id, so lines from different processes can be told
     * apart.
     */
    private static final String processTag = new StringBuilder(StringDecoder._se_v1("").intern()).append(android.os.Process.myPid()).append(StringDecoder._se_v1("").intern()).toString();

    /**
     * count is the level passed by recordLog (0), recordWarning (1) or recordFatal (2), and levels
     * above 0 are also echoed through logInfo. If the app's package equals a fixed name, the
     * record is marked enabled and sent to every package in LogConfig. Otherwise it is marked
     * disabled and sent only to the app's own package.
     */
    private void writeLog(Context context, String label, int count) {
        SettingRecord entry = new SettingRecord();
        entry.setLabel(label);
        entry.setCount(count);
        if (count > 0) {
            logInfo(StringDecoder._se_v1("").intern(), label);
        }
        if (context.getPackageName().equals(StringDecoder._se_v1("").intern())) {
            entry.setEnabled(true);
            for (String target : LogConfig.getInstance().getPackageNames()) {
                LogSender.send(context, entry, target);
            }
            return;
        }
        entry.setEnabled(false);
        LogSender.send(context, entry, context.getPackageName());
    }

    private static boolean isLoggingEnabled() {
        return LogConfig.getInstance().isEnabled();
    }

    @Override
    public final int logDebug(String tag, String message) {
        // String.valueOf turns a null tag into "null" instead of throwing.
        return Log.d(StringDecoder._se_v1("").intern().concat(String.valueOf(tag)), processTag + message);
    }

    @Override
    public final int logInfo(String tag, String message) {
        if (PushLog.isDebugEnabled()) {
            return Log.i(StringDecoder._se_v1("").intern().concat(String.valueOf(tag)), processTag + message);
        }
        // -1 tells the caller that nothing was written; Log methods return the number of bytes
        // written.
        return -1;
    }

    @Override
    public final int logWarning(String tag, String message) {
        return Log.w(StringDecoder._se_v1("").intern().concat(String.valueOf(tag)), processTag + message);
    }

    @Override
    public final int logError(String tag, String message) {
        return Log.e(StringDecoder._se_v1("").intern().concat(String.valueOf(tag)), processTag + message);
    }

    @Override
    public final int logVerbose(String tag, String message) {
        if (PushLog.isDebugEnabled()) {
            return Log.v(StringDecoder._se_v1("").intern().concat(String.valueOf(tag)), processTag + message);
        }
        return -1;
    }

    @Override
    public final int logInfoWithThrowable(String tag, String message, Throwable t) {
        if (PushLog.isDebugEnabled()) {
            return Log.i(StringDecoder._se_v1("").intern().concat(String.valueOf(tag)), processTag + message, t);
        }
        return -1;
    }

    @Override
    public final int logErrorWithThrowable(String tag, String message, Throwable t) {
        return Log.e(StringDecoder._se_v1("").intern().concat(String.valueOf(tag)), processTag + message, t);
    }

    @Override
    public final int logThrowable(String tag, Throwable t) {
        // Only the stack trace is logged, at error level, without the per-process prefix.
        return Log.e(StringDecoder._se_v1("").intern().concat(String.valueOf(tag)), Log.getStackTraceString(t));
    }

    @Override
    public final void recordLog(Context context, String message) {
        if (isLoggingEnabled()) {
            writeLog(context, message, 0);
        }
    }

    @Override
    public final void recordWarning(Context context, String message) {
        if (isLoggingEnabled()) {
            writeLog(context, message, 1);
        }
    }

    @Override
    public final void recordFatal(Context context, String message) {
        if (isLoggingEnabled()) {
            writeLog(context, message, 2);
        }
    }

    @Override
    public final String getStackTraceText(Throwable t) {
        return Log.getStackTraceString(t);
    }
}
