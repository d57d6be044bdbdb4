// Stand-in for Play services Cast's device-controller client: getService() is the device's controller
// service. The Cast device is the host: whoever plays it sets {@link #controller} (a test does, for its device).
package com.google.android.gms.cast.internal;

public class DeviceControllerClient implements com.google.android.gms.common.api.Api.Client {
    /** The controller of the Cast device this process talks to. */
    public static volatile DeviceControllerService controller;

    private boolean connected;

    public DeviceControllerService getService() {
        DeviceControllerService service = controller;
        if (service == null) {
            throw new IllegalStateException("no Cast device");
        }
        return service;
    }

    @Override
    public void connect(Runnable onConnected) {
        connected = true;
        onConnected.run();
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public void disconnect() {
        connected = false;
    }
}
