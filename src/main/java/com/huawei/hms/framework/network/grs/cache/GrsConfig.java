package com.huawei.hms.framework.network.grs.cache;

import android.content.Context;

import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.query.GrsRequestDispatcher;
import com.huawei.hms.framework.network.grs.query.GrsResponse;
import com.huawei.hms.framework.network.grs.report.ReportDataBuilder;

/**
 * The GRS client's state: the store of server answers (per request key, with their expiry time), the store of
 * the services asked for, and the request dispatcher that asks the server.
 */
public class GrsConfig {
    public static final String EXPIRE_SUFFIX = "time";

    private final GrsPreferences cacheStore;
    private final GrsPreferences grsQueryParams;
    private final GrsRequestDispatcher requestDispatcher = new GrsRequestDispatcher();

    public GrsConfig(Context context) {
        cacheStore = new GrsPreferences(context, "grs_cache");
        grsQueryParams = new GrsPreferences(context, "grs_query_params");
        requestDispatcher.setConfig(this);
    }

    public GrsPreferences getCacheStore() {
        return cacheStore;
    }

    public GrsPreferences getGrsQueryParams() {
        return grsQueryParams;
    }

    public GrsRequestDispatcher getRequestDispatcher() {
        return requestDispatcher;
    }

    /** Keeps a server answer under the request's key, and when it expires. */
    public void updateCache(GrsBaseInfo baseInfo, GrsResponse response, Context context, ReportDataBuilder report) {
        String key = baseInfo.getGrsParasKey(false, true, context);
        cacheStore.putString(key, response.getContent());
        cacheStore.putString(key + EXPIRE_SUFFIX, response.getExpireTime());
    }
}
