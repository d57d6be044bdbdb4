package com.huawei.hms.framework.network.grs.cache;

import android.content.Context;

import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.query.GrsRequestManager2;
import com.huawei.hms.framework.network.grs.query.GrsResponse;
import com.huawei.hms.framework.network.grs.report.ReportDataBuilder;

/**
 * The GRS client's state: the store of server answers (per request key, with their expiry time), the store of
 * the services asked for, and the request manager that asks the server.
 */
public class GrsConfig {
    public static final String EXPIRE_SUFFIX = "time";

    private final GrsQueryParams cacheStore;
    private final GrsQueryParams grsQueryParams;
    private final GrsRequestManager2 requestManager = new GrsRequestManager2();

    public GrsConfig(Context context) {
        cacheStore = new GrsQueryParams(context, "grs_cache");
        grsQueryParams = new GrsQueryParams(context, "grs_query_params");
        requestManager.setConfig(this);
    }

    public GrsQueryParams getCacheStore() {
        return cacheStore;
    }

    public GrsQueryParams getGrsQueryParams() {
        return grsQueryParams;
    }

    public GrsRequestManager2 getRequestManager() {
        return requestManager;
    }

    /** Keeps a server answer under the request's key, and when it expires. */
    public void updateCache(GrsBaseInfo baseInfo, GrsResponse response, Context context, ReportDataBuilder report) {
        String key = baseInfo.getGrsParasKey(false, true, context);
        cacheStore.putString(key, response.getContent());
        cacheStore.putString(key + EXPIRE_SUFFIX, response.getExpireTime());
    }
}
