package app.gms.client;

import com.google.android.gms.common.internal.TelemetryData;

import gmsapi.ClientCall;

import tasks.TaskCompletionSource;

public final class RequestAccepter implements ClientCall
{
    public final TelemetryData request;
    
    public RequestAccepter(TelemetryData request)
    {
        this.request=request;
    }
    
    @Override
    public final void accept(Object clientArg, Object sourceArg)
    {
        GmsLocationClient client=(GmsLocationClient) clientArg;
        TaskCompletionSource source=(TaskCompletionSource) sourceArg;
        int flags=GmsLocationApi.apiFlags;
        WriteRequestProxy proxy=(WriteRequestProxy) client.getService();
        proxy.writeRequest(request);
        source.setResult(null);
    }
}
