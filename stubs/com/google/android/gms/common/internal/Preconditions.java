// Stand-in for Google Play services' argument and thread checks (com.google.android.gms.common.internal.Preconditions):
// only the members this code calls, under the names it calls them.
package com.google.android.gms.common.internal;

import android.os.Looper;
import android.text.TextUtils;

public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static String checkNotEmpty(String string, Object message) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return string;
    }

    public static void checkState(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    /** Refuses the main thread, where a blocking call would stall the listeners posted to it. */
    public static void checkNotMainThread() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException("Must not be called on the main application thread");
        }
    }

    /** Refuses the Play services API handler thread; this stand-in has none, so nothing is refused. */
    public static void checkNotGoogleApiHandlerThread() {
    }
}
