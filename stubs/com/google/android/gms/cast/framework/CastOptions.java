// Stand-in for Play services Cast's CastOptions: the media options and whether the reconnection service runs.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.CastMediaOptions;

public final class CastOptions {
    private final CastMediaOptions castMediaOptions;
    private final boolean enableReconnectionService;

    public CastOptions(CastMediaOptions castMediaOptions, boolean enableReconnectionService) {
        this.castMediaOptions = castMediaOptions;
        this.enableReconnectionService = enableReconnectionService;
    }

    public CastMediaOptions getCastMediaOptions() {
        return castMediaOptions;
    }

    public boolean getEnableReconnectionService() {
        return enableReconnectionService;
    }
}
