// Stand-in for Play services' Api: an API's name, the builder of its client and the client key.
// AbstractClientBuilder is the client builder (both methods the code overrides), Client the client, ClientKey the key,
// ApiOptions the options.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import gmsapi.OnConnectionFailedListener;
import gmsapi.ConnectionCallbacks;

public final class Api {
    final String name;
    final AbstractClientBuilder builder;
    final ClientKey key;

    public Api(String name, AbstractClientBuilder builder, ClientKey key) {
        this.name = name;
        this.builder = builder;
        this.key = key;
    }

    /** Builds the client of an API. */
    public abstract static class AbstractClientBuilder {
        public Client buildClient(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings settings, Object options,
                GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
            throw new UnsupportedOperationException("buildClient");
        }

        public Client buildClientForInternalCallbacks(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings settings, Object options,
                ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener failedListener) {
            return buildClient(context, looper, settings, options, connectionCallbacks, failedListener);
        }
    }

    /** The client of an API: it connects to the service and then runs what was queued. */
    public interface Client {
        void connect(Runnable onConnected);

        boolean isConnected();

        void disconnect();
    }

    /** The key of a client. */
    public static final class ClientKey {
    }

    /** API options; {@code NO_OPTIONS} is "no options". */
    public interface ApiOptions {
        ApiOptions NO_OPTIONS = new ApiOptions() {
        };
    }
}
