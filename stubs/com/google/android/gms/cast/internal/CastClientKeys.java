// Stand-in for Play services Cast's client keys: b the device controller's, d the remote display's.
package com.google.android.gms.cast.internal;

public final class CastClientKeys {
    public static final com.google.android.gms.common.api.Api.ClientKey b = new com.google.android.gms.common.api.Api.ClientKey();
    public static final com.google.android.gms.common.api.Api.ClientKey d = new com.google.android.gms.common.api.Api.ClientKey();

    private CastClientKeys() {
    }
}
