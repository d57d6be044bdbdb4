// Stand-in for the push SDK's cloud-config value types: a int, b long, c string, d boolean, found by code.
package com.xiaomi.push;

public enum ConfigValueType {
    a(1), b(2), c(3), d(4);

    private final int code;

    ConfigValueType(int code) {
        this.code = code;
    }

    public static ConfigValueType fromCode(int code) {
        for (ConfigValueType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return null;
    }
}
