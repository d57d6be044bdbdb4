// Stand-in for Play services Cast's device-status runnable: hands a device status to CastDeviceController.onDeviceStatusChanged on the main thread.
package com.google.android.gms.cast;

final class DeviceStatusRunnable implements Runnable {
    private final DeviceControllerCallbacks callbacks;
    private final com.google.android.gms.cast.internal.DeviceStatus status;

    DeviceStatusRunnable(DeviceControllerCallbacks callbacks, com.google.android.gms.cast.internal.DeviceStatus status) {
        this.callbacks = callbacks;
        this.status = status;
    }

    @Override
    public void run() {
        CastDeviceController.onDeviceStatusChanged(callbacks.controller, status);
    }
}
