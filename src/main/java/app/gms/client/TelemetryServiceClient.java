/*
 * GmsClient subclass for a telemetry service: it supplies the service action, descriptor, minimum
 * version and feature list, and turns the bound IBinder into a TelemetryServiceProxy, which
 * LogTelemetryCall writes through. The TelemetryLoggingOptions given at construction are sent as
 * extra arguments with each service request.
 */
package app.gms.client;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import apkmanager.stringen.v1.StringDecoder;

import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

import gmsapi.OnConnectionFailedListener;
import gmsapi.ConnectionCallbacks;

import gmsbase.GmsFeatures;

public final class TelemetryServiceClient extends GmsClient
{
    private final TelemetryLoggingOptions options;
    
    @Override
    public final int getMinApkVersion()
  {
        return 203400000;
    }
    
    @Override
    protected final String getStartServiceAction()
  {
        return StringDecoder._se_v1("").intern();
    }

    @Override
    protected final String getServiceDescriptor()
  {
        return StringDecoder._se_v1("").intern();
    }
    
    @Override
    protected final boolean getUseDynamicLookup()
  {
        return true;
    }
    
    @Override
    public final com.google.android.gms.common.Feature[] getApiFeatures()
  {
        return GmsFeatures.apiFeatures;
    }
    
    public TelemetryServiceClient(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings clientSettings, TelemetryLoggingOptions options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener failedListener) {
        super(context, looper, 270, clientSettings, connectionCallbacks, failedListener);
        this.options = options;
    }

    @Override
    protected final IInterface createServiceInterface(IBinder binder)
  {
        // With no binder there is nothing to wrap, so null is returned instead of a proxy.
        if (binder == null)
    {return null;}
        // An existing same-process TelemetryServiceProxy is reused; any other result, including
        // null, leads to a new proxy around the binder.
        IInterface iInterface=binder.queryLocalInterface(StringDecoder._se_v1("").intern());
        if (iInterface instanceof TelemetryServiceProxy)
    {return (TelemetryServiceProxy) iInterface;}
        return new TelemetryServiceProxy(binder);
    }
    
    @Override
    protected final Bundle getGetServiceRequestExtraArgs()
  {
        // options must be non-null, since toBundle is called on it directly.
        return options.toBundle();
    }
}
