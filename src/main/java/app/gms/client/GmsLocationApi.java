package app.gms.client;

import android.content.Context;

import apkmanager.stringen.v1.StringDecoder;

import com.google.android.gms.common.internal.r;
import com.google.android.gms.common.internal.t_2;
import com.google.android.gms.common.internal.u_2;

import gmsbase.GmsFeatures;

import tasks.Task;

public final class GmsLocationApi extends com.google.android.gms.common.api.d_2 implements t_2
{
	private static final com.google.android.gms.common.api.a_2.g_2 settingsBuilder=new com.google.android.gms.common.api.a_2.g_2();
	
	private static final com.google.android.gms.common.api.a_2.a_3 clientFactory=new GmsClientFactory();
	
	private static final com.google.android.gms.common.api.a_2 apiClient=new com.google.android.gms.common.api.a_2(StringDecoder._se_v1("").intern(), clientFactory, settingsBuilder);
	
    public static final int apiFlags = 0;
	
    public GmsLocationApi(Context context, u_2 options)
    {
        super(context, apiClient, options, com.google.android.gms.common.api.d_2.a_2.c);
    }
    
    @Override
    public final Task d(r request)
    {
    	com.google.android.gms.common.api.internal.g_2.a_2 builder=com.google.android.gms.common.api.internal.g_2.a();
    	builder.d(GmsFeatures.callFeatures);
        builder.c(false);
    	builder.b(new RequestAccepter(request));
    	return m(builder.a());
    }
}
