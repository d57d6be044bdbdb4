// Stand-in for Play services' GoogleApi (obfuscated name d): builds the API's client on first use and runs each call
// on it once it is connected, completing the call's task (q: write, m: best-effort write),
// and registers listeners (o: register, p: unregister, u: holder).
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import gmsapi.ClientCall;
import gmsapi.ClientCallbacks;
import gmsapi.ConnectionListener;

import tasks.Task;
import tasks.TaskCompletionSource;

public class d_2 {
    /** Settings of a GoogleApi; {@code c} holds the defaults. */
    public static final class a_2 {
        public static final a_2 c = new a_2();

        private a_2() {
        }
    }

    private final Context context;
    private final com.google.android.gms.common.api.a_2 api;
    private final Object options;
    private com.google.android.gms.common.api.a_2.f_2 client;
    private final Map<Object, ClientCall> unregisterCalls = new HashMap<>();

    public d_2(Context context, com.google.android.gms.common.api.a_2 api, Object options, a_2 settings) {
        this.context = context;
        this.api = api;
        this.options = options;
    }

    /** The looper the client's callbacks run on. */
    protected Looper t() {
        return Looper.getMainLooper();
    }

    private com.google.android.gms.common.api.a_2.f_2 client() {
        if (client == null) {
            client = api.builder.b(context, t(), new com.google.android.gms.common.internal.d_2(), options,
                    (ConnectionListener) null, (ClientCallbacks) null);
        }
        return client;
    }

    private Task run(com.google.android.gms.common.api.internal.g_2 call) {
        return run((ClientCall) (client, source) -> call.run(client, (TaskCompletionSource) source));
    }

    private Task run(ClientCall call) {
        TaskCompletionSource source = new TaskCompletionSource();
        com.google.android.gms.common.api.a_2.f_2 connected = client();
        connected.connect(() -> {
            try {
                call.accept(connected, source);
            } catch (Exception e) {
                source.trySetException(e);
            }
        });
        return source.getTask();
    }

    /** doWrite. */
    protected Task q(com.google.android.gms.common.api.internal.g_2 call) {
        return run(call);
    }

    /** doBestEffortWrite. */
    protected Task m(com.google.android.gms.common.api.internal.g_2 call) {
        return run(call);
    }

    /** registerListener: runs the register call and keeps the unregister call under the holder's key. */
    protected Task o(com.google.android.gms.common.api.internal.f_2 registration) {
        synchronized (unregisterCalls) {
            unregisterCalls.put(registration.holder.b(), registration.unregister);
        }
        return run(registration.register);
    }

    /** unregisterListener: runs the unregister call kept under the key; false when none is. */
    protected Task p(com.google.android.gms.common.api.internal.c_2.a_2 key, int methodKey) {
        ClientCall call;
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

    /** createListenerHolder. */
    protected com.google.android.gms.common.api.internal.c_2 u(Object listener, String tag) {
        return new com.google.android.gms.common.api.internal.c_2(listener);
    }
}
