// Stand-in for Play services Cast's application status (cast.internal.c): its status text (zza).
package com.google.android.gms.cast.internal;

public final class c_2 {
    private final String statusText;

    public c_2(String statusText) {
        this.statusText = statusText;
    }

    public String zza() {
        return statusText;
    }
}
