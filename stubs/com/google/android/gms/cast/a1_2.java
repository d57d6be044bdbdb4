// Stand-in for Play services Cast's device-status runnable (cast.a1): hands a device status to i1_2.z on the main thread.
package com.google.android.gms.cast;

final class a1_2 implements Runnable {
    private final h1_2 callbacks;
    private final com.google.android.gms.cast.internal.e_2 status;

    a1_2(h1_2 callbacks, com.google.android.gms.cast.internal.e_2 status) {
        this.callbacks = callbacks;
        this.status = status;
    }

    @Override
    public void run() {
        i1_2.z(callbacks.a, status);
    }
}
