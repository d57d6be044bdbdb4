package app.gms.client;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.u_2;

import gmsapi.ClientCallbacks;
import gmsapi.ConnectionListener;

final class GmsClientFactory extends com.google.android.gms.common.api.Api.AbstractClientBuilder
{
    @Override
    public final com.google.android.gms.common.api.Api.Client b(Context context, Looper looper, com.google.android.gms.common.internal.d_2 settings, Object options, ConnectionListener connectionListener, ClientCallbacks clientCallbacks)
    {
        u_2 clientOptions=(u_2) options;
        return new GmsLocationClient(context, looper, settings, clientOptions, connectionListener, clientCallbacks);
    }
}
