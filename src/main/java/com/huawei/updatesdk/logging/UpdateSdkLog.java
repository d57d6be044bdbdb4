/*
 * Forwards each call to android.util.Log under the caller's tag: the info-style names go to Log.i,
 * the warn-style names to Log.w and the error-style names to Log.e, and the forms that take a
 * throwable pass it on so its stack trace is logged too.
 */
package com.huawei.updatesdk.logging;

import android.util.Log;

/** The update SDK's logger, under every name its classes call: writes to android.util.Log. */
public final class UpdateSdkLog {
    private UpdateSdkLog() {
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logMessage(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logWarn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }

    public static void logException(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
