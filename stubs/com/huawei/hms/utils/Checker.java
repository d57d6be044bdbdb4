// Stand-in for HMS base's Checker: argument checks.
package com.huawei.hms.utils;

public class Checker {
    public static <T> T assertNonNull(T value, String message) {
        if (value == null) {
            throw new IllegalStateException(message);
        }
        return value;
    }

    public static <T> T checkNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
