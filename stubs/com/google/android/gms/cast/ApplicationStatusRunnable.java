// Stand-in for Play services Cast's application-status runnable: hands it to CastDeviceController.onApplicationStatusChanged on the main thread.
package com.google.android.gms.cast;

final class ApplicationStatusRunnable implements Runnable {
    private final DeviceControllerCallbacks callbacks;
    private final com.google.android.gms.cast.internal.ApplicationStatus status;

    ApplicationStatusRunnable(DeviceControllerCallbacks callbacks, com.google.android.gms.cast.internal.ApplicationStatus status) {
        this.callbacks = callbacks;
        this.status = status;
    }

    @Override
    public void run() {
        CastDeviceController.onApplicationStatusChanged(callbacks.controller, status);
    }
}
