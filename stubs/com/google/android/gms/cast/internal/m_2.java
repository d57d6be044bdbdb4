// Stand-in for Play services Cast's client keys (cast.internal.m): b the device controller's, d the remote display's.
package com.google.android.gms.cast.internal;

public final class m_2 {
    public static final com.google.android.gms.common.api.Api.ClientKey b = new com.google.android.gms.common.api.Api.ClientKey();
    public static final com.google.android.gms.common.api.Api.ClientKey d = new com.google.android.gms.common.api.Api.ClientKey();

    private m_2() {
    }
}
