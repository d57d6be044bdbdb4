// Stand-in for Play services Cast's send-message call (cast.w0): hands the message to i1_2.I on the connected client.
package com.google.android.gms.cast;

import gmsapi.ClientCall;

import tasks.TaskCompletionSource;

final class w0_2 implements ClientCall {
    private final i1_2 api;
    private final String extra;
    private final String namespace;
    private final String message;

    w0_2(i1_2 api, String extra, String namespace, String message) {
        this.api = api;
        this.extra = extra;
        this.namespace = namespace;
        this.message = message;
    }

    @Override
    public void accept(Object client, Object source) {
        api.I(extra, namespace, message, (com.google.android.gms.cast.internal.p0_2) client, (TaskCompletionSource) source);
    }
}
