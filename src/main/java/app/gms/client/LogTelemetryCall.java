/*
 * Remote call that sends one TelemetryData through the connected client's service proxy and then
 * completes the task with a null result. accept must get a TelemetryServiceClient and a
 * TaskCompletionSource, or the casts fail.
 */
package app.gms.client;

import com.google.android.gms.common.internal.TelemetryData;

import gmsapi.RemoteCall;

import tasks.TaskCompletionSource;

public final class LogTelemetryCall implements RemoteCall
{
    public final TelemetryData request;
    
    public LogTelemetryCall(TelemetryData request)
    {
        this.request=request;
    }
    
    @Override
    public final void accept(Object clientArg, Object sourceArg)
    {
        TelemetryServiceClient client=(TelemetryServiceClient) clientArg;
        TaskCompletionSource source=(TaskCompletionSource) sourceArg;
        TelemetryServiceProxy proxy=(TelemetryServiceProxy) client.getService();
        proxy.writeRequest(request);
        // Set only after writeRequest returns; if the write throws, this task is not completed
        // here.
        source.setResult(null);
    }
}
