// Stand-in for Play services Cast's Cast entry class: its message callback type (type only here).
package com.google.android.gms.cast;

public final class Cast {
    private Cast() {
    }

    public interface MessageReceivedCallback {
    }
}
