// Stand-in for Play services Cast's feature-usage logger under its obfuscated name (internal.cast.ib): usage
// analytics are not rebuilt; the call is taken and dropped.
package com.google.android.gms.internal.cast;

public final class ib_2 {
    private ib_2() {
    }

    public static void d(zzml feature) {
    }
}
