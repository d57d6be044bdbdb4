// Stand-in for Google Play services' Preconditions under its obfuscated name (com.google.android.gms.common.internal.n):
// the checks this code calls.
package com.google.android.gms.common.internal;

import android.text.TextUtils;

public final class n_2 {
    private n_2() {
    }

    /** checkNotNull(reference, message). */
    public static <T> T l(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    /** checkNotEmpty(string, message). */
    public static String f(String string, Object message) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return string;
    }

    /** checkNotNull(reference). */
    public static <T> T k(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    /** checkState(expression, message). */
    public static void n(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }
}
