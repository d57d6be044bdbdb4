/*
 * Returns a service URL resolved from the data held in the GrsConfig's cache store, and refreshes
 * it when that URL is empty or the stored expire time counts as expired. On a refresh, a
 * ReportDataBuilder for the request is merged into a JSON array kept in the GrsPreferences. The
 * request dispatcher is then called either synchronously, where the response content replaces the
 * cached data and the URL is resolved again, or asynchronously, where the cached URL is returned
 * unchanged.
 */
package com.huawei.hms.framework.network.grs.query;

import android.content.Context;
import android.text.TextUtils;

import apkmanager.stringen.v1.StringDecoder;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.StringUtils;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.GrsUrlResolver;
import com.huawei.hms.framework.network.grs.cache.GrsConfig;
import com.huawei.hms.framework.network.grs.cache.GrsPreferences;
import com.huawei.hms.framework.network.grs.report.ReportDataBuilder;
import com.huawei.hms.framework.network.grs.util.ExpireTimeChecker;

import org.json.JSONException;

/**
 * Reads the url from the cache and queries it again when it is missing or expired.
 */
public class QueryUrlBuilder {

    private final Context context;
    private final GrsBaseInfo grsBaseInfo;
    /**
     * Supplies the cache store, the query preferences and the request dispatcher that queryUrl
     * uses.
     */
    private final GrsConfig dataProvider;

    public QueryUrlBuilder(Context context, GrsConfig grsConfig, GrsBaseInfo grsBaseInfo) {
        this.context = context;
        this.grsBaseInfo = grsBaseInfo;
        this.dataProvider = grsConfig;
    }

    /**
     * isSyn chooses whether a refresh waits for the response; the result can still be empty when
     * nothing is cached and no response arrives.
     */
    public String queryUrl(boolean isSyn) {
        String cacheData = dataProvider.getCacheStore().getString(StringDecoder._se_v1("").intern(), "");
        String serviceName = StringDecoder._se_v1("").intern();
        String url = StringDecoder._se_v1("").intern();
        String resultUrl = GrsUrlResolver.resolveUrl(cacheData, serviceName, url);

        String infoUrl = StringDecoder._se_v1("").intern() + resultUrl;
        String tag = StringDecoder._se_v1("").intern();
        Logger.i(tag, infoUrl);

        // to take the expire time of cache
        String urlCacheExpire = dataProvider.getCacheStore().getString(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern());
        // Stays 0 when the stored value is empty, fails the pattern check or does not parse as a
        // long, so the expiry check then receives 0.
        long expireTime = 0L;
        if (!TextUtils.isEmpty(urlCacheExpire) && urlCacheExpire.matches(StringDecoder._se_v1("").intern())) {
            try {
                expireTime = Long.parseLong(urlCacheExpire);
            } catch (NumberFormatException urlExpireNumberFormatException) {
                Logger.w(tag, StringDecoder._se_v1("").intern(), urlExpireNumberFormatException);
            }
        }

        // It's no need to query when the url is present and not expired.
        if (TextUtils.isEmpty(resultUrl) || ExpireTimeChecker.isExpired(expireTime)) {
            ReportDataBuilder reportDataBuilder = new ReportDataBuilder(grsBaseInfo, context);
            reportDataBuilder.addService(serviceName);

            // to get GrsPreferences
            GrsPreferences grsQueryParams = dataProvider.getGrsQueryParams();
            // When no preferences exist, the merge is skipped and null is passed on to the
            // dispatcher as the query params.
            if (grsQueryParams != null) {
                String cacheKey = StringDecoder._se_v1("").intern();
                // to get the cache
                String cache = grsQueryParams.getString(cacheKey, "");
                String serviceFails;

                // merge the cached data with the current request data
                try {
                    serviceFails = JsonArrayMerger.merge(cache, reportDataBuilder.toJson());
                } catch (JSONException urlParamException) {
                    Object[] cause = new Object[]{StringUtils.anonymizeMessage(urlParamException.getMessage())};
                    Logger.w(tag, StringDecoder._se_v1("").intern(), cause);
                    // A failed merge leaves the stored array as it was, because the emptiness
                    // check below skips the write.
                    serviceFails = null;
                }

                // update the cache
                if (!TextUtils.isEmpty(serviceFails)) {
                    grsQueryParams.putString(cacheKey, serviceFails);
                }
            }

            if (isSyn) {
                // A null response keeps resultUrl as the cached value, which may be empty or
                // expired.
                GrsResponse grsResponse = dataProvider.getRequestDispatcher().query(reportDataBuilder, serviceName, grsQueryParams);
                if (grsResponse != null) {
                    cacheData = grsResponse.getContent();
                    resultUrl = GrsUrlResolver.resolveUrl(cacheData, serviceName, url);
                }

                // to get the result again.
                String infoUrlWithResult = StringDecoder._se_v1("").intern() + resultUrl;
                Logger.i(tag, infoUrlWithResult);
            } else {
                // The asynchronous path passes null as the dispatcher's second argument and does
                // not wait, so this call returns the cached URL even when it has expired.
                String urlAsyn = StringDecoder._se_v1("").intern();

                // to print log.
                Logger.i(tag, urlAsyn);

                // asynchronous request
                dataProvider.getRequestDispatcher().queryAsync(reportDataBuilder, null, serviceName, grsQueryParams);
            }
        }

        return resultUrl;
    }
}
