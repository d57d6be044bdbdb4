// Stand-in for the GRS SDK's GrsClient: joins the SDK parts that this code base ships. A service's URL comes
// from the local route config, else from the cached server answer while it is fresh, else from the GRS server.
package com.huawei.hms.framework.network.grs;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.framework.network.grs.cache.GrsConfig;
import com.huawei.hms.framework.network.grs.config.LocalCacheLoader;
import com.huawei.hms.framework.network.grs.query.GrsResponse;
import com.huawei.hms.framework.network.grs.report.ReportDataBuilder;
import com.huawei.hms.framework.network.grs.util.ExpireTimeChecker;

public class GrsClient {
    private static GrsConfig grsConfig;
    private static Context grsContext;

    private final Context context;
    private final GrsBaseInfo baseInfo;

    public GrsClient(Context context, GrsBaseInfo baseInfo) {
        this.context = context.getApplicationContext();
        this.baseInfo = baseInfo;
        synchronized (GrsClient.class) {
            if (grsConfig == null || grsContext != this.context) {
                grsConfig = new GrsConfig(this.context);
                grsContext = this.context;
            }
        }
    }

    public String synGetGrsUrl(String serviceName, String key) {
        String url = LocalCacheLoader.load(context, baseInfo).getLocalCache()
                .getConfigValue(context, grsConfig, baseInfo, serviceName, key, true);
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        String cacheKey = baseInfo.getGrsParasKey(false, true, context);
        url = GrsUrlResolver.resolveUrl(grsConfig.getCacheStore().getString(cacheKey, ""), serviceName, key);
        Long expireTime = parseLong(grsConfig.getCacheStore().getString(cacheKey + GrsConfig.EXPIRE_SUFFIX, ""));
        if (!TextUtils.isEmpty(url) && !ExpireTimeChecker.isExpired(expireTime)) {
            return url;
        }
        ReportDataBuilder report = new ReportDataBuilder(baseInfo, context);
        report.addService(serviceName);
        GrsResponse response = grsConfig.getRequestDispatcher().query(report, serviceName, grsConfig.getGrsQueryParams());
        if (response != null) {
            String answer = GrsUrlResolver.resolveUrl(response.getContent(), serviceName, key);
            if (!TextUtils.isEmpty(answer)) {
                return answer;
            }
        }
        return url;
    }

    private static Long parseLong(String value) {
        try {
            return Long.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
