// Stand-in for Play services Cast's device-controller interface, the members CastDeviceController implements: volume,
// suspension listeners, connect/disconnect, messages and their callbacks, connection and mute state.
package com.google.android.gms.cast;

import tasks.Task;

public interface DeviceControllerApi {
    double getVolume();

    void addConnectionSuspendedListener(ConnectionSuspendedListener listener);

    Task disconnect();

    Task sendMessage(String namespace, String message);

    Task setMessageReceivedCallback(String namespace, Cast.MessageReceivedCallback callback);

    Task connect();

    Task removeMessageReceivedCallback(String namespace);

    boolean isConnected();

    boolean isMute();
}
