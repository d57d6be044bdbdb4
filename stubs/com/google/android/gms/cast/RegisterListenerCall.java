// Stand-in for Play services Cast's register call of the device listener: forgets the callbacks of an
// earlier connection, connects the controller's listener to the device and marks the controller connected.
package com.google.android.gms.cast;

import android.os.RemoteException;

import gmsapi.RemoteCall;

import tasks.TaskCompletionSource;

final class RegisterListenerCall implements RemoteCall {
    private final CastDeviceController api;

    RegisterListenerCall(CastDeviceController api) {
        this.api = api;
    }

    @Override
    public void accept(Object client, Object source) throws RemoteException {
        CastDeviceController.clearMessageReceivedCallbacks(api);
        ((com.google.android.gms.cast.internal.DeviceControllerClient) client).getService().connect(api.callbacks);
        CastDeviceController.setConnectionState(api, 2);
        ((TaskCompletionSource) source).setResult(null);
    }
}
