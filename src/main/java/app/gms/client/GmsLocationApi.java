package app.gms.client;

import android.content.Context;

import apkmanager.stringen.v1.StringDecoder;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

import gmsbase.GmsFeatures;

import tasks.Task;

public final class GmsLocationApi extends com.google.android.gms.common.api.GoogleApi implements TelemetryLoggingClient
{
	private static final com.google.android.gms.common.api.Api.ClientKey settingsBuilder=new com.google.android.gms.common.api.Api.ClientKey();
	
	private static final com.google.android.gms.common.api.Api.AbstractClientBuilder clientFactory=new GmsClientFactory();
	
	private static final com.google.android.gms.common.api.Api apiClient=new com.google.android.gms.common.api.Api(StringDecoder._se_v1("").intern(), clientFactory, settingsBuilder);
	
    public static final int apiFlags = 0;
	
    public GmsLocationApi(Context context, TelemetryLoggingOptions options)
    {
        super(context, apiClient, options, com.google.android.gms.common.api.GoogleApi.Settings.DEFAULT_SETTINGS);
    }
    
    @Override
    public final Task log(TelemetryData request)
    {
    	com.google.android.gms.common.api.internal.TaskApiCall.Builder builder=com.google.android.gms.common.api.internal.TaskApiCall.builder();
    	builder.setFeatures(GmsFeatures.callFeatures);
        builder.setAutoResolveMissingFeatures(false);
    	builder.run(new RequestAccepter(request));
    	return doBestEffortWrite(builder.build());
    }
}
