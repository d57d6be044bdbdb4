// Stand-in for Play services Cast's device-controller client (cast.internal.p0): A() is the device's controller
// service. The Cast device is the host: whoever plays it sets {@link #controller} (a test does, for its device).
package com.google.android.gms.cast.internal;

public class p0_2 implements com.google.android.gms.common.api.Api.Client {
    /** The controller of the Cast device this process talks to. */
    public static volatile i_2 controller;

    private boolean connected;

    public i_2 A() {
        i_2 service = controller;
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
