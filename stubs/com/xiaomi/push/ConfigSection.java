// Stand-in for the push SDK's cloud-config sections: each section has a numeric code.
package com.xiaomi.push;

public enum ConfigSection {
    a(1);

    private final int code;

    ConfigSection(int code) {
        this.code = code;
    }

    public int getValue() {
        return this.code;
    }
}
