package com.huawei.hms.framework.network.grs.query;

import android.content.Context;

import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.cache.GrsPreferences;

/** One request to one GRS server URL. */
public abstract class AbstractGrsTask {
    private final String url;
    private final int priority;
    private final GrsCallback callback;
    private final Context context;
    private final String serviceName;
    private final GrsBaseInfo baseInfo;
    private final GrsPreferences queryParams;

    protected GrsResponse grsResponse;

    public AbstractGrsTask(String url, int priority, GrsCallback callback, Context context, String serviceName,
            GrsBaseInfo baseInfo, GrsPreferences queryParams) {
        this.url = url;
        this.priority = priority;
        this.callback = callback;
        this.context = context;
        this.serviceName = serviceName;
        this.baseInfo = baseInfo;
        this.queryParams = queryParams;
    }

    public String getUrl() {
        return url;
    }

    public int getPriority() {
        return priority;
    }

    public GrsCallback getCallback() {
        return callback;
    }

    public Context getContext() {
        return context;
    }

    public String getServiceName() {
        return serviceName;
    }

    public GrsBaseInfo getBaseInfo() {
        return baseInfo;
    }

    public GrsPreferences getQueryParams() {
        return queryParams;
    }
}
