// Stand-in for Google Play services' wake lock error (com.google.android.gms.internal.stats.zzi), thrown when no PowerManager is found.
package com.google.android.gms.internal.stats;

public class zzi extends RuntimeException {
    public zzi(String message) {
        super(message);
    }
}
