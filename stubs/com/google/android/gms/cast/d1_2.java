// Stand-in for Play services Cast's application-disconnected runnable (cast.d1): tells the Cast listener.
package com.google.android.gms.cast;

class d1_2 implements Runnable {
    private final h1_2 callbacks;
    private final int statusCode;

    d1_2(h1_2 callbacks, int statusCode) {
        this.callbacks = callbacks;
        this.statusCode = statusCode;
    }

    @Override
    public void run() {
        e_2.d_2 listener = i1_2.X(callbacks.a);
        if (listener != null) {
            listener.onApplicationDisconnected(statusCode);
        }
    }
}
