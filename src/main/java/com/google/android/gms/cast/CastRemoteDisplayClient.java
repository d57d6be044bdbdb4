package com.google.android.gms.cast;

import android.content.Context;
import android.hardware.display.VirtualDisplay;

import apkmanager.stringen.v1.H5d5ace47;

public class CastRemoteDisplayClient extends com.google.android.gms.common.api.GoogleApi {
    private static final com.google.android.gms.common.api.Api.AbstractClientBuilder CLIENT_BUILDER;
    private static final com.google.android.gms.common.api.Api API;
    private final com.google.android.gms.cast.internal.Logger logger = new com.google.android.gms.cast.internal.Logger(
            H5d5ace47._se_v1("").intern());
    private VirtualDisplay virtualDisplay;

    static {
        com.google.android.gms.common.api.Api.AbstractClientBuilder installDelegate = new RemoteDisplayClientBuilder();
        CLIENT_BUILDER = installDelegate;
        API = new com.google.android.gms.common.api.Api(H5d5ace47._se_v1("").intern(), installDelegate,
                com.google.android.gms.cast.internal.CastClientKeys.REMOTE_DISPLAY);
    }

    CastRemoteDisplayClient(Context context) {
        super(context, API, com.google.android.gms.common.api.Api.ApiOptions.NO_OPTIONS, com.google.android.gms.common.api.GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    static com.google.android.gms.cast.internal.Logger getLogger(CastRemoteDisplayClient remoteDisplayClient) {
        return remoteDisplayClient.logger;
    }

    static void releaseVirtualDisplay(CastRemoteDisplayClient remoteDisplayClient) {
        VirtualDisplay virtualDisplay = remoteDisplayClient.virtualDisplay;
        if (virtualDisplay != null) {
            if (virtualDisplay.getDisplay() != null) {
                com.google.android.gms.cast.internal.Logger logger = remoteDisplayClient.logger;
                int displayId = remoteDisplayClient.virtualDisplay.getDisplay().getDisplayId();
                logger.d(H5d5ace47._se_v1("").intern() + displayId);
            }
            VirtualDisplay displayToRelease = remoteDisplayClient.virtualDisplay;
            if (displayToRelease != null) {
                displayToRelease.release();
                remoteDisplayClient.virtualDisplay = null;
            }
        }
    }

    public tasks.Task stopRemoteDisplay() {
        return doWrite(com.google.android.gms.common.api.internal.TaskApiCall.builder().setMethodKey(8402).run(new StopRemoteDisplayCall(this)).build());
    }
}
