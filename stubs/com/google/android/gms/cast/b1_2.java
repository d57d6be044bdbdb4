// Stand-in for Play services Cast's application-status runnable (cast.b1): hands it to i1_2.h0 on the main thread.
package com.google.android.gms.cast;

final class b1_2 implements Runnable {
    private final h1_2 callbacks;
    private final com.google.android.gms.cast.internal.c_2 status;

    b1_2(h1_2 callbacks, com.google.android.gms.cast.internal.c_2 status) {
        this.callbacks = callbacks;
        this.status = status;
    }

    @Override
    public void run() {
        i1_2.h0(callbacks.a, status);
    }
}
