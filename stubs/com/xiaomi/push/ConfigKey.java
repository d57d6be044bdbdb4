// Stand-in for the push SDK's cloud-config keys: the key aQ, whose value is stored as a digest.
package com.xiaomi.push;

public enum ConfigKey {
    aQ(43);

    private final int code;

    ConfigKey(int code) {
        this.code = code;
    }

    public int getValue() {
        return this.code;
    }
}
