// Stand-in for Play services' Api (obfuscated name a): an API's name, the builder of its client and the client key.
// a_3 is the client builder (both overloads the code overrides), f_2 the client, g_2 the key, d_2 the options.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import gmsapi.ClientCallbacks;
import gmsapi.ConnectionListener;

public final class a_2 {
    final String name;
    final a_3 builder;
    final g_2 key;

    public a_2(String name, a_3 builder, g_2 key) {
        this.name = name;
        this.builder = builder;
        this.key = key;
    }

    /** Builds the client of an API. */
    public abstract static class a_3 {
        public f_2 a(Context context, Looper looper, com.google.android.gms.common.internal.d_2 settings, Object options,
                e_2.a_2 connectionCallbacks, e_2.b_2 failedListener) {
            throw new UnsupportedOperationException("buildClient");
        }

        public f_2 b(Context context, Looper looper, com.google.android.gms.common.internal.d_2 settings, Object options,
                ConnectionListener connectionListener, ClientCallbacks clientCallbacks) {
            return a(context, looper, settings, options, connectionListener, clientCallbacks);
        }
    }

    /** The client of an API: it connects to the service and then runs what was queued. */
    public interface f_2 {
        void connect(Runnable onConnected);

        boolean isConnected();

        void disconnect();
    }

    /** The key of a client. */
    public static final class g_2 {
    }

    /** API options; {@code a} is "no options". */
    public interface d_2 {
        d_2 a = new d_2() {
        };
    }
}
