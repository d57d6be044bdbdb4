// Stand-in for Play services Cast's device-controller interface (cast.m2), the members i1_2 implements: volume (a),
// add listener (b), disconnect (c), send (e), set/remove message callback (f/h), connect (g), connected (i), muted (j).
package com.google.android.gms.cast;

import tasks.Task;

public interface m2_2 {
    double a();

    void b(l2_2 listener);

    Task c();

    Task e(String namespace, String message);

    Task f(String namespace, e_2.e_3 callback);

    Task g();

    Task h(String namespace);

    boolean i();

    boolean j();
}
