package com.google.android.gms.cast;

import android.content.Context;
import android.hardware.display.VirtualDisplay;

import apkmanager.stringen.v1.H5d5ace47;

public class CastRemoteDisplayClient extends com.google.android.gms.common.api.GoogleApi {
    private static final com.google.android.gms.common.api.Api.AbstractClientBuilder m;
    private static final com.google.android.gms.common.api.Api n;
    private final com.google.android.gms.cast.internal.Logger k = new com.google.android.gms.cast.internal.Logger(
            H5d5ace47._se_v1("").intern());
    private VirtualDisplay l;

    static {
        com.google.android.gms.common.api.Api.AbstractClientBuilder installDelegate = new RemoteDisplayClientBuilder();
        m = installDelegate;
        n = new com.google.android.gms.common.api.Api(H5d5ace47._se_v1("").intern(), installDelegate,
                com.google.android.gms.cast.internal.CastClientKeys.d);
    }

    CastRemoteDisplayClient(Context context) {
        super(context, n, com.google.android.gms.common.api.Api.ApiOptions.NO_OPTIONS, com.google.android.gms.common.api.GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    static com.google.android.gms.cast.internal.Logger A(CastRemoteDisplayClient remoteDisplayClient) {
        return remoteDisplayClient.k;
    }

    static void B(CastRemoteDisplayClient remoteDisplayClient) {
        VirtualDisplay virtualDisplay = remoteDisplayClient.l;
        if (virtualDisplay != null) {
            if (virtualDisplay.getDisplay() != null) {
                com.google.android.gms.cast.internal.Logger logger = remoteDisplayClient.k;
                int displayId = remoteDisplayClient.l.getDisplay().getDisplayId();
                logger.a(H5d5ace47._se_v1("").intern() + displayId);
            }
            VirtualDisplay displayToRelease = remoteDisplayClient.l;
            if (displayToRelease != null) {
                displayToRelease.release();
                remoteDisplayClient.l = null;
            }
        }
    }

    public tasks.Task z() {
        return q(com.google.android.gms.common.api.internal.TaskApiCall.a().e(8402).b(new StopRemoteDisplayCall(this)).a());
    }
}
