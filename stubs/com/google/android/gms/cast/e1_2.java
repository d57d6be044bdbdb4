// Stand-in for Play services Cast's message-received runnable (cast.e1): hands a message to the callback registered
// for its namespace (i1_2.C), if any.
package com.google.android.gms.cast;

final class e1_2 implements Runnable {
    private final h1_2 callbacks;
    private final String namespace;
    private final String message;

    e1_2(h1_2 callbacks, String namespace, String message) {
        this.callbacks = callbacks;
        this.namespace = namespace;
        this.message = message;
    }

    @Override
    public void run() {
        e_2.e_3 callback;
        synchronized (callbacks.a.C) {
            callback = (e_2.e_3) callbacks.a.C.get(namespace);
        }
        if (callback != null) {
            callback.onMessageReceived(i1_2.Y(callbacks.a), namespace, message);
        }
    }
}
