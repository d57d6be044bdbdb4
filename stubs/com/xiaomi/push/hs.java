// Stand-in for the push SDK's cloud-config sections (obfuscated name hs): each section has a numeric code.
package com.xiaomi.push;

public enum hs {
    a(1);

    private final int code;

    hs(int code) {
        this.code = code;
    }

    public int a() {
        return this.code;
    }
}
