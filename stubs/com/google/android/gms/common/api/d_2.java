// Stand-in for Play services' GoogleApi (obfuscated name d): builds the API's client on first use and runs each call
// on it once it is connected, completing the call's task (q: write, m: best-effort write).
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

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
        TaskCompletionSource source = new TaskCompletionSource();
        com.google.android.gms.common.api.a_2.f_2 connected = client();
        connected.connect(() -> {
            try {
                call.run(connected, source);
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
}
