// Stand-in for Play services Cast's CastDevice: the receiver device, known by its friendly name, model name and
// capability flags.
package com.google.android.gms.cast;

public final class CastDevice {
    private final String friendlyName;
    private final String modelName;
    private final int capabilities;

    public CastDevice(String friendlyName) {
        this(friendlyName, null, 0);
    }

    public CastDevice(String friendlyName, String modelName, int capabilities) {
        this.friendlyName = friendlyName;
        this.modelName = modelName;
        this.capabilities = capabilities;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getModelName() {
        return modelName;
    }

    public boolean hasCapability(int capability) {
        return (capabilities & capability) == capability;
    }
}
