// Stand-in for Play services Cast's send-message call: hands the message to CastDeviceController.sendMessageOnClient on the connected client.
package com.google.android.gms.cast;

import gmsapi.RemoteCall;

import tasks.TaskCompletionSource;

final class SendMessageCall implements RemoteCall {
    private final CastDeviceController api;
    private final String extra;
    private final String namespace;
    private final String message;

    SendMessageCall(CastDeviceController api, String extra, String namespace, String message) {
        this.api = api;
        this.extra = extra;
        this.namespace = namespace;
        this.message = message;
    }

    @Override
    public void accept(Object client, Object source) {
        api.sendMessageOnClient(extra, namespace, message, (com.google.android.gms.cast.internal.DeviceControllerClient) client, (TaskCompletionSource) source);
    }
}
