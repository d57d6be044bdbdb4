// Stand-in for Play services' TaskApiCall: a remote call on a connected client that completes
// a task; built by its Builder.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import gmsapi.RemoteCall;

import tasks.TaskCompletionSource;

public final class TaskApiCall {
    private final RemoteCall call;
    private final com.google.android.gms.common.Feature[] features;
    private final boolean autoResolveMissingFeatures;
    private final int methodKey;

    private TaskApiCall(RemoteCall call, com.google.android.gms.common.Feature[] features, boolean autoResolve, int methodKey) {
        this.call = call;
        this.features = features;
        this.autoResolveMissingFeatures = autoResolve;
        this.methodKey = methodKey;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Runs the call on the connected client. */
    public void run(Object client, TaskCompletionSource source) throws RemoteException {
        call.accept(client, source);
    }

    public static final class Builder {
        private RemoteCall call;
        private com.google.android.gms.common.Feature[] features;
        private boolean autoResolve = true;
        private int methodKey = -1;

        public Builder run(RemoteCall call) {
            this.call = call;
            return this;
        }

        public Builder setAutoResolveMissingFeatures(boolean autoResolveMissingFeatures) {
            this.autoResolve = autoResolveMissingFeatures;
            return this;
        }

        public Builder setFeatures(com.google.android.gms.common.Feature... features) {
            this.features = features;
            return this;
        }

        public Builder setMethodKey(int methodKey) {
            this.methodKey = methodKey;
            return this;
        }

        public TaskApiCall build() {
            com.google.android.gms.common.internal.Preconditions.checkNotNull(call, "execute parameter required");
            return new TaskApiCall(call, features, autoResolve, methodKey);
        }
    }
}
