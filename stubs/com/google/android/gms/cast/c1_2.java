// Stand-in for Play services Cast's disconnected runnable (cast.c1): the device dropped the connection, so the
// controller forgets its state (i1_2.g0) and is no longer connected.
package com.google.android.gms.cast;

final class c1_2 implements Runnable {
    private final h1_2 callbacks;
    private final int statusCode;

    c1_2(h1_2 callbacks, int statusCode) {
        this.callbacks = callbacks;
        this.statusCode = statusCode;
    }

    @Override
    public void run() {
        i1_2.g0(callbacks.a);
        i1_2.N(callbacks.a, 1);
    }
}
