// Stand-in for Play services Cast's CastDevice: the receiver device, known here by its friendly name.
package com.google.android.gms.cast;

public final class CastDevice {
    private final String friendlyName;

    public CastDevice(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getFriendlyName() {
        return friendlyName;
    }
}
