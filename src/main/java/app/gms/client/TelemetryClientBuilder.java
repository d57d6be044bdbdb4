package app.gms.client;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.TelemetryLoggingOptions;

import gmsapi.OnConnectionFailedListener;
import gmsapi.ConnectionCallbacks;

final class TelemetryClientBuilder extends com.google.android.gms.common.api.Api.AbstractClientBuilder
{
    @Override
    public final com.google.android.gms.common.api.Api.Client buildClientForInternalCallbacks(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings settings, Object options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener failedListener)
    {
        TelemetryLoggingOptions clientOptions=(TelemetryLoggingOptions) options;
        return new TelemetryServiceClient(context, looper, settings, clientOptions, connectionCallbacks, failedListener);
    }
}
