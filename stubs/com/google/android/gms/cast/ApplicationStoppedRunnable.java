// Stand-in for Play services Cast's application-disconnected runnable: the same work as ApplicationDisconnectedRunnable.
package com.google.android.gms.cast;

final class ApplicationStoppedRunnable extends ApplicationDisconnectedRunnable {
    ApplicationStoppedRunnable(DeviceControllerCallbacks callbacks, int statusCode) {
        super(callbacks, statusCode);
    }
}
