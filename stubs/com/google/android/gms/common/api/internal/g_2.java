// Stand-in for Play services' TaskApiCall (obfuscated name g): a remote call on a connected client that completes
// a task; built by its builder a_2 (b: the call, c: auto-resolve missing features, d: features, e: method key).
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import gmsapi.ClientCall;

import tasks.TaskCompletionSource;

public final class g_2 {
    private final ClientCall call;
    private final com.google.android.gms.common.Feature[] features;
    private final boolean autoResolveMissingFeatures;
    private final int methodKey;

    private g_2(ClientCall call, com.google.android.gms.common.Feature[] features, boolean autoResolve, int methodKey) {
        this.call = call;
        this.features = features;
        this.autoResolveMissingFeatures = autoResolve;
        this.methodKey = methodKey;
    }

    public static a_2 a() {
        return new a_2();
    }

    /** Runs the call on the connected client. */
    public void run(Object client, TaskCompletionSource source) throws RemoteException {
        call.accept(client, source);
    }

    public static final class a_2 {
        private ClientCall call;
        private com.google.android.gms.common.Feature[] features;
        private boolean autoResolve = true;
        private int methodKey = -1;

        public a_2 b(ClientCall call) {
            this.call = call;
            return this;
        }

        public a_2 c(boolean autoResolveMissingFeatures) {
            this.autoResolve = autoResolveMissingFeatures;
            return this;
        }

        public a_2 d(com.google.android.gms.common.Feature... features) {
            this.features = features;
            return this;
        }

        public a_2 e(int methodKey) {
            this.methodKey = methodKey;
            return this;
        }

        public g_2 a() {
            com.google.android.gms.common.internal.n_2.l(call, "execute parameter required");
            return new g_2(call, features, autoResolve, methodKey);
        }
    }
}
