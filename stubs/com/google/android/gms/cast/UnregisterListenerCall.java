// Stand-in for Play services Cast's unregister call of the device listener: disconnects from the device.
package com.google.android.gms.cast;

import gmsapi.RemoteCall;

import tasks.TaskCompletionSource;

final class UnregisterListenerCall {
    static final RemoteCall CALL = (client, source) -> {
        ((com.google.android.gms.cast.internal.DeviceControllerClient) client).getService().disconnect();
        ((TaskCompletionSource) source).setResult(Boolean.TRUE);
    };

    private UnregisterListenerCall() {
    }
}
