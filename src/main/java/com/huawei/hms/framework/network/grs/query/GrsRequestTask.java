package com.huawei.hms.framework.network.grs.query;

import android.content.Context;

import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.cache.GrsPreferences;

import java.util.concurrent.Callable;

/** Picks the request for a URL: a POST of the stored service list when there is a store, else a GET. */
public class GrsRequestTask extends AbstractGrsTask {
    public GrsRequestTask(String url, int priority, GrsCallback callback, Context context, String serviceName,
            GrsBaseInfo baseInfo, GrsPreferences queryParams) {
        super(url, priority, callback, context, serviceName, baseInfo, queryParams);
    }

    public Callable<GrsResponse> getCallable() {
        if (getQueryParams() != null) {
            return new HttpPostTask(getUrl(), getPriority(), getCallback(), getContext(), getServiceName(),
                    getBaseInfo(), getQueryParams());
        }
        return new HttpGetTask(getUrl(), getPriority(), getCallback(), getContext(), getServiceName(), getBaseInfo());
    }
}
