/*
 * Wraps android.util.Log so every message goes out with a shared prefix placed before the caller's
 * tag. Each method maps to one log level, and the three-argument error also logs the throwable's
 * stack trace.
 */
package com.huawei.updatesdk.logging;

import android.util.Log;

import apkmanager.stringen.v1.H5d5ace47;

public class TaggedLog {
    public static void error(String tag, String msg) {
        Log.e(H5d5ace47._se_v1("")
                .intern() + tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(H5d5ace47._se_v1("")
                .intern() + tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(H5d5ace47._se_v1("")
                .intern() + tag, msg);
    }

    public static void error(String tag, String msg, Throwable tr) {
        Log.e(H5d5ace47._se_v1("")
                .intern() + tag, msg, tr);
    }

    public static void debug(String tag, String msg) {
        Log.d(H5d5ace47._se_v1("")
                .intern() + tag, msg);
    }
}
