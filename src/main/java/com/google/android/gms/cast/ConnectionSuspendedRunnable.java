package com.google.android.gms.cast;

import java.util.List;

public final class ConnectionSuspendedRunnable implements Runnable {

    public final DeviceControllerCallbacks callbacks;
    public final int statusCode;

    public ConnectionSuspendedRunnable(DeviceControllerCallbacks callbacks, int statusCode) {
        this.callbacks = callbacks;
        this.statusCode = statusCode;
    }

    public final void run() {
        DeviceControllerCallbacks channelCallbacks = this.callbacks;
        CastDeviceController.setConnectionState(channelCallbacks.controller, 3);
        int value = this.statusCode;
        synchronized (CastDeviceController.getSuspendedListeners(channelCallbacks.controller)) {
            for (ConnectionSuspendedListener listener : (List<ConnectionSuspendedListener>) CastDeviceController.getSuspendedListeners(channelCallbacks.controller)) {
                listener.onConnectionSuspended(value);
            }
        }
    }
}
