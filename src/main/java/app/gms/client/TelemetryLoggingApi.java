package app.gms.client;

import android.content.Context;

import apkmanager.stringen.v1.StringDecoder;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

import gmsbase.GmsFeatures;

import tasks.Task;

public final class TelemetryLoggingApi extends com.google.android.gms.common.api.GoogleApi implements TelemetryLoggingClient
{
	private static final com.google.android.gms.common.api.Api.ClientKey CLIENT_KEY=new com.google.android.gms.common.api.Api.ClientKey();
	
	private static final com.google.android.gms.common.api.Api.AbstractClientBuilder CLIENT_BUILDER=new TelemetryClientBuilder();
	
	private static final com.google.android.gms.common.api.Api API=new com.google.android.gms.common.api.Api(StringDecoder._se_v1("").intern(), CLIENT_BUILDER, CLIENT_KEY);
	
    public static final int apiFlags = 0;
	
    public TelemetryLoggingApi(Context context, TelemetryLoggingOptions options)
    {
        super(context, API, options, com.google.android.gms.common.api.GoogleApi.Settings.DEFAULT_SETTINGS);
    }
    
    @Override
    public final Task log(TelemetryData request)
    {
    	com.google.android.gms.common.api.internal.TaskApiCall.Builder builder=com.google.android.gms.common.api.internal.TaskApiCall.builder();
    	builder.setFeatures(GmsFeatures.callFeatures);
        builder.setAutoResolveMissingFeatures(false);
    	builder.run(new LogTelemetryCall(request));
    	return doBestEffortWrite(builder.build());
    }
}
