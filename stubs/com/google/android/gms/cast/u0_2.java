// Stand-in for Play services Cast's register call of the device listener (cast.u0): forgets the callbacks of an
// earlier connection, connects the controller's listener to the device and marks the controller connected.
package com.google.android.gms.cast;

import android.os.RemoteException;

import gmsapi.ClientCall;

import tasks.TaskCompletionSource;

final class u0_2 implements ClientCall {
    private final i1_2 api;

    u0_2(i1_2 api) {
        this.api = api;
    }

    @Override
    public void accept(Object client, Object source) throws RemoteException {
        i1_2.A(api);
        ((com.google.android.gms.cast.internal.p0_2) client).A().connect(api.k);
        i1_2.N(api, 2);
        ((TaskCompletionSource) source).setResult(null);
    }
}
