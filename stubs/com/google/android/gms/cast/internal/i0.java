// Stand-in for Play services Cast's application connection result (cast.internal.i0).
package com.google.android.gms.cast.internal;

import com.google.android.gms.cast.d_2;
import com.google.android.gms.common.api.Status;

public final class i0 implements com.google.android.gms.cast.e_2.a_2 {
    public final Status status;
    public final d_2 metadata;
    public final String applicationStatus;
    public final String sessionId;
    public final boolean wasLaunched;

    public i0(Status status, d_2 metadata, String applicationStatus, String sessionId, boolean wasLaunched) {
        this.status = status;
        this.metadata = metadata;
        this.applicationStatus = applicationStatus;
        this.sessionId = sessionId;
        this.wasLaunched = wasLaunched;
    }
}
