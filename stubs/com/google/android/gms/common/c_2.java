// Stand-in for Play services' Feature under its obfuscated name (com.google.android.gms.common.c).
package com.google.android.gms.common;

public final class c_2 extends Feature {
    public c_2(String name, long version) {
        super(name, version);
    }
}
