// Stand-in for Play services Cast's application connection result.
package com.google.android.gms.cast.internal;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.common.api.Status;

public final class ApplicationConnectionResultImpl implements com.google.android.gms.cast.Cast.ApplicationConnectionResult {
    public final Status status;
    public final ApplicationMetadata metadata;
    public final String applicationStatus;
    public final String sessionId;
    public final boolean wasLaunched;

    public ApplicationConnectionResultImpl(Status status, ApplicationMetadata metadata, String applicationStatus, String sessionId, boolean wasLaunched) {
        this.status = status;
        this.metadata = metadata;
        this.applicationStatus = applicationStatus;
        this.sessionId = sessionId;
        this.wasLaunched = wasLaunched;
    }
}
