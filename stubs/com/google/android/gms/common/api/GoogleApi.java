// Stand-in for Play services' GoogleApi: builds the API's client on first use and runs each call
// on it once it is connected, completing the call's task (doWrite, doBestEffortWrite),
// and registers listeners (doRegisterEventListener, doUnregisterEventListener, registerListener for the holder).
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import gmsapi.RemoteCall;
import gmsapi.OnConnectionFailedListener;
import gmsapi.ConnectionCallbacks;

import tasks.Task;
import tasks.TaskCompletionSource;

public class GoogleApi {
    /** Settings of a GoogleApi; {@code DEFAULT_SETTINGS} holds the defaults. */
    public static final class Settings {
        public static final Settings DEFAULT_SETTINGS = new Settings();

        private Settings() {
        }
    }

    private final Context context;
    private final com.google.android.gms.common.api.Api api;
    private final Object options;
    private com.google.android.gms.common.api.Api.Client client;
    private final Map<Object, RemoteCall> unregisterCalls = new HashMap<>();

    public GoogleApi(Context context, com.google.android.gms.common.api.Api api, Object options, Settings settings) {
        this.context = context;
        this.api = api;
        this.options = options;
    }

    /** The looper the client's callbacks run on. */
    protected Looper getLooper() {
        return Looper.getMainLooper();
    }

    private com.google.android.gms.common.api.Api.Client client() {
        if (client == null) {
            client = api.builder.buildClientForInternalCallbacks(context, getLooper(), new com.google.android.gms.common.internal.ClientSettings(), options,
                    (ConnectionCallbacks) null, (OnConnectionFailedListener) null);
        }
        return client;
    }

    private Task run(com.google.android.gms.common.api.internal.TaskApiCall call) {
        return run((RemoteCall) (client, source) -> call.run(client, (TaskCompletionSource) source));
    }

    private Task run(RemoteCall call) {
        TaskCompletionSource source = new TaskCompletionSource();
        com.google.android.gms.common.api.Api.Client connected = client();
        connected.connect(() -> {
            try {
                call.accept(connected, source);
            } catch (Exception e) {
                source.trySetException(e);
            }
        });
        return source.getTask();
    }

    protected Task doWrite(com.google.android.gms.common.api.internal.TaskApiCall call) {
        return run(call);
    }

    protected Task doBestEffortWrite(com.google.android.gms.common.api.internal.TaskApiCall call) {
        return run(call);
    }

    /** Runs the register call and keeps the unregister call under the holder's key. */
    protected Task doRegisterEventListener(com.google.android.gms.common.api.internal.RegistrationMethods registration) {
        synchronized (unregisterCalls) {
            unregisterCalls.put(registration.holder.getListenerKey(), registration.unregister);
        }
        return run(registration.register);
    }

    /** Runs the unregister call kept under the key; false when none is. */
    protected Task doUnregisterEventListener(com.google.android.gms.common.api.internal.ListenerHolder.ListenerKey key, int methodKey) {
        RemoteCall call;
        synchronized (unregisterCalls) {
            call = unregisterCalls.remove(key);
        }
        if (call == null) {
            TaskCompletionSource source = new TaskCompletionSource();
            source.setResult(Boolean.FALSE);
            return source.getTask();
        }
        return run(call);
    }

    protected com.google.android.gms.common.api.internal.ListenerHolder registerListener(Object listener, String tag) {
        return new com.google.android.gms.common.api.internal.ListenerHolder(listener);
    }
}
