// Stand-in for Play services Cast's PendingIntent flags under its obfuscated name (internal.cast.z1): a = FLAG_IMMUTABLE.
package com.google.android.gms.internal.cast;

import android.app.PendingIntent;

public final class z1_2 {
    public static final int a = PendingIntent.FLAG_IMMUTABLE;

    private z1_2() {
    }
}
