// Stand-in for network-common's Logger: formats and writes to android.util.Log.
package com.huawei.hms.framework.common;

import android.util.Log;

import java.util.Locale;

public class Logger {
    private static String format(String format, Object... args) {
        if (format == null) {
            return "";
        }
        try {
            return String.format(Locale.ROOT, format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }

    public static void v(String tag, Object msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void v(String tag, String format, Object... args) {
        Log.v(tag, format(format, args));
    }

    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String format, Object... args) {
        Log.d(tag, format(format, args));
    }

    public static void i(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void i(String tag, String format, Object... args) {
        Log.i(tag, format(format, args));
    }

    public static void w(String tag, Object msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void w(String tag, String format, Object... args) {
        Log.w(tag, format(format, args));
    }

    public static void w(String tag, String msg, Throwable e) {
        Log.w(tag, msg, e);
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String format, Object... args) {
        Log.e(tag, format(format, args));
    }
}
