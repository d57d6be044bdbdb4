// Stand-in for Play services Cast's remote-display client builder: the remote display is the host's, so its
// client is always connected and runs each call at once.
package com.google.android.gms.cast;

import android.content.Context;
import android.os.Looper;

final class RemoteDisplayClientBuilder extends com.google.android.gms.common.api.Api.AbstractClientBuilder {
    @Override
    public com.google.android.gms.common.api.Api.Client buildClient(Context context, Looper looper,
            com.google.android.gms.common.internal.ClientSettings settings, Object options,
            com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener failedListener) {
        return new com.google.android.gms.common.api.Api.Client() {
            @Override
            public void connect(Runnable onConnected) {
                onConnected.run();
            }

            @Override
            public boolean isConnected() {
                return true;
            }

            @Override
            public void disconnect() {
            }
        };
    }
}
