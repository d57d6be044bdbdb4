// Stand-in for Play services Cast's stop-remote-display call: there is no remote display service here, so
// it releases the client's virtual display (CastRemoteDisplayClient.releaseVirtualDisplay) and completes.
package com.google.android.gms.cast;

import gmsapi.RemoteCall;

import tasks.TaskCompletionSource;

final class StopRemoteDisplayCall implements RemoteCall {
    private final CastRemoteDisplayClient client;

    StopRemoteDisplayCall(CastRemoteDisplayClient client) {
        this.client = client;
    }

    @Override
    public void accept(Object connected, Object source) {
        CastRemoteDisplayClient.releaseVirtualDisplay(client);
        ((TaskCompletionSource) source).setResult(null);
    }
}
