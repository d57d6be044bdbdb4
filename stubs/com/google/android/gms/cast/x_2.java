// Stand-in for Play services Cast's stop-remote-display call (cast.x): there is no remote display service here, so
// it releases the client's virtual display (h_2.B) and completes.
package com.google.android.gms.cast;

import gmsapi.ClientCall;

import tasks.TaskCompletionSource;

final class x_2 implements ClientCall {
    private final h_2 client;

    x_2(h_2 client) {
        this.client = client;
    }

    @Override
    public void accept(Object connected, Object source) {
        h_2.B(client);
        ((TaskCompletionSource) source).setResult(null);
    }
}
