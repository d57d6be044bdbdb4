// Stand-in for Play services Cast's disconnect call (cast.q0): asks the device controller to disconnect.
package com.google.android.gms.cast;

import gmsapi.ClientCall;

import tasks.TaskCompletionSource;

final class q0_2 {
    static final ClientCall a = (client, source) -> {
        ((com.google.android.gms.cast.internal.p0_2) client).A().disconnect();
        ((TaskCompletionSource) source).setResult(null);
    };

    private q0_2() {
    }
}
