// Stand-in for the push SDK's cloud-config value types (obfuscated name ht): a int, b long, c string, d boolean, found by code.
package com.xiaomi.push;

public enum ht {
    a(1), b(2), c(3), d(4);

    private final int code;

    ht(int code) {
        this.code = code;
    }

    public static ht a(int code) {
        for (ht type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return null;
    }
}
