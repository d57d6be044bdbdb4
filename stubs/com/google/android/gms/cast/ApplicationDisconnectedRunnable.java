// Stand-in for Play services Cast's application-disconnected runnable: tells the Cast listener.
package com.google.android.gms.cast;

class ApplicationDisconnectedRunnable implements Runnable {
    private final DeviceControllerCallbacks callbacks;
    private final int statusCode;

    ApplicationDisconnectedRunnable(DeviceControllerCallbacks callbacks, int statusCode) {
        this.callbacks = callbacks;
        this.statusCode = statusCode;
    }

    @Override
    public void run() {
        Cast.Listener listener = CastDeviceController.getCastListener(callbacks.controller);
        if (listener != null) {
            listener.onApplicationDisconnected(statusCode);
        }
    }
}
