// Stand-in for Google Play services' wake lock error, thrown when no PowerManager is found.
package com.google.android.gms.internal.stats;

public class NoPowerManagerException extends RuntimeException {
    public NoPowerManagerException(String message) {
        super(message);
    }
}
