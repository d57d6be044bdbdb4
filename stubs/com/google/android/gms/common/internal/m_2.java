// Stand-in for Google Play services' Objects under its obfuscated name (com.google.android.gms.common.internal.m).
package com.google.android.gms.common.internal;

public final class m_2 {
    private m_2() {
    }

    /** hashCode(values). */
    public static int c(Object... values) {
        return Objects.hashCode(values);
    }
}
