// Stand-in for the push SDK's cloud-config keys (obfuscated name hr): the key aQ, whose value is stored as a digest.
package com.xiaomi.push;

public enum hr {
    aQ(43);

    private final int code;

    hr(int code) {
        this.code = code;
    }

    public int a() {
        return this.code;
    }
}
