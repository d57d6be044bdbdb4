// Stand-in for Play services Cast's unregister call of the device listener (cast.v0): disconnects from the device.
package com.google.android.gms.cast;

import gmsapi.ClientCall;

import tasks.TaskCompletionSource;

final class v0_2 {
    static final ClientCall a = (client, source) -> {
        ((com.google.android.gms.cast.internal.p0_2) client).A().disconnect();
        ((TaskCompletionSource) source).setResult(Boolean.TRUE);
    };

    private v0_2() {
    }
}
