// Stand-in for Play services Cast's disconnect call: asks the device controller to disconnect.
package com.google.android.gms.cast;

import gmsapi.RemoteCall;

import tasks.TaskCompletionSource;

final class DisconnectCall {
    static final RemoteCall CALL = (client, source) -> {
        ((com.google.android.gms.cast.internal.DeviceControllerClient) client).getService().disconnect();
        ((TaskCompletionSource) source).setResult(null);
    };

    private DisconnectCall() {
    }
}
