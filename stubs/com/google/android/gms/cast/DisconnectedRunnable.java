// Stand-in for Play services Cast's disconnected runnable: the device dropped the connection, so the
// controller forgets its state (CastDeviceController.resetDeviceState) and is no longer connected.
package com.google.android.gms.cast;

final class DisconnectedRunnable implements Runnable {
    private final DeviceControllerCallbacks callbacks;
    private final int statusCode;

    DisconnectedRunnable(DeviceControllerCallbacks callbacks, int statusCode) {
        this.callbacks = callbacks;
        this.statusCode = statusCode;
    }

    @Override
    public void run() {
        CastDeviceController.resetDeviceState(callbacks.controller);
        CastDeviceController.setConnectionState(callbacks.controller, 1);
    }
}
