// Stand-in for Play services Cast's device-controller interface, the members CastDeviceController implements: volume (a),
// add listener (b), disconnect (c), send (e), set/remove message callback (f/h), connect (g), connected (i), muted (j).
package com.google.android.gms.cast;

import tasks.Task;

public interface DeviceControllerApi {
    double a();

    void b(ConnectionSuspendedListener listener);

    Task c();

    Task e(String namespace, String message);

    Task f(String namespace, Cast.MessageReceivedCallback callback);

    Task g();

    Task h(String namespace);

    boolean i();

    boolean j();
}
