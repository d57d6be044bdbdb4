// Stand-in for Play services Cast's client keys: the device controller's and the remote display's.
package com.google.android.gms.cast.internal;

public final class CastClientKeys {
    public static final com.google.android.gms.common.api.Api.ClientKey DEVICE_CONTROLLER = new com.google.android.gms.common.api.Api.ClientKey();
    public static final com.google.android.gms.common.api.Api.ClientKey REMOTE_DISPLAY = new com.google.android.gms.common.api.Api.ClientKey();

    private CastClientKeys() {
    }
}
