package com.google.android.gms.cast;

import java.util.List;

public final class ConnectionSuspendedRunnable implements Runnable {

    public final DeviceControllerCallbacks a;
    public final int b;

    public ConnectionSuspendedRunnable(DeviceControllerCallbacks channelCallbacks, int value) {
        this.a = channelCallbacks;
        this.b = value;
    }

    public final void run() {
        DeviceControllerCallbacks channelCallbacks = this.a;
        CastDeviceController.setConnectionState(channelCallbacks.controller, 3);
        int value = this.b;
        synchronized (CastDeviceController.getSuspendedListeners(channelCallbacks.controller)) {
            for (ConnectionSuspendedListener listener : (List<ConnectionSuspendedListener>) CastDeviceController.getSuspendedListeners(channelCallbacks.controller)) {
                listener.onConnectionSuspended(value);
            }
        }
    }
}
