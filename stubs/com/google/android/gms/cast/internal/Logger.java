// Stand-in for Play services Cast's internal Logger: tagged debug (d), error (e), info (i) and warning (w) lines,
// with String.format arguments, handed on to android.util.Log.
package com.google.android.gms.cast.internal;

import android.util.Log;

public class Logger {
    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    private static String format(String message, Object... args) {
        return args == null || args.length == 0 ? message : String.format(message, args);
    }

    public void d(String message, Object... args) {
        Log.d(tag, format(message, args));
    }

    public void e(Throwable error, String message, Object... args) {
        Log.e(tag, format(message, args), error);
    }

    public void e(String message, Object... args) {
        Log.e(tag, format(message, args));
    }

    public void i(String message, Object... args) {
        Log.i(tag, format(message, args));
    }

    public void w(String message, Object... args) {
        Log.w(tag, format(message, args));
    }
}
