/*
 * Looks up a service through a set of candidate request URLs built from a cached entry, and
 * returns the first successful response. The constructor builds a secondary and a primary URL for
 * each accepted domain. A query tries the secondary URLs one after another, each with a short
 * per-URL wait, and repeats with the primary URLs when the response code is 404 or 401. The whole
 * query is bounded by the entry's timeout. Each request task reports back through onComplete,
 * which records the response, caches the first success and cancels the other requests.
 */
package com.huawei.hms.framework.network.grs.query;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import apkmanager.stringen.v1.H5d5ace47;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.cache.GrsConfig;
import com.huawei.hms.framework.network.grs.cache.GrsPreferences;
import com.huawei.hms.framework.network.grs.config.LocalCacheLoader;
import com.huawei.hms.framework.network.grs.local.model.LocalModel;
import com.huawei.hms.framework.network.grs.query.cache.GrsCacheLoader;
import com.huawei.hms.framework.network.grs.report.GrsCacheEntry;
import com.huawei.hms.framework.network.grs.report.ReportDataBuilder;
import com.huawei.hms.framework.network.grs.util.ExpiringCache;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;

/**
 * Passes itself as the callback to every request task it submits, so onComplete runs on executor
 * threads while a query runs on another thread; the shared lists and cachedResult are therefore
 * touched only inside synchronized blocks or in the synchronized onComplete.
 */
public class GrsRequestManager implements GrsCallback {

    /** 调用GRS接口时，如果未设置超时时间，则使用该默认值 */
    private static final int DEFAULT_QUERY_TIMEOUT = 10;

    private static final String TAG = "";

    private final Context context;

    private final GrsConfig cacheManager;

    private final ReportDataBuilder callback;

    /**
     * Holds one future per submitted URL, in submission order; it is cleared before the primary
     * pass so waitForResult only waits on that pass's requests.
     */
    private final ArrayList<Future<GrsResponse>> futures = new ArrayList<Future<GrsResponse>>();

    /**
     * Collects every response passed to onComplete, successful or not, for the report sent at the
     * end of queryWithRetry.
     */
    private final ArrayList<GrsResponse> results = new ArrayList<GrsResponse>();

    private final JSONArray reportArray = new JSONArray();

    private GrsCacheEntry config;

    private final ArrayList<String> primaryUrls = new ArrayList<String>();

    private final ArrayList<String> secondaryUrls = new ArrayList<String>();

    /**
     * Holds the first successful response; once it is set, later callbacks are only added to
     * results.
     */
    private GrsResponse cachedResult;

    private final GrsBaseInfo baseInfo;

    /**
     * Sets how many seconds queryUrls waits on one URL before it submits the next.
     */
    private long timeout = 1;

    /**
     * Builds the URL lists right away; if no cache entry can be loaded, both lists stay empty and
     * config stays null.
     */
    public GrsRequestManager(ReportDataBuilder callback, GrsConfig queryAction) {
        this.callback = callback;
        this.baseInfo = callback.getBaseInfo();
        this.context = callback.getContext();
        this.cacheManager = queryAction;
        initUrls();
    }

    /**
     * Submits one task per non-empty URL and waits at most timeout seconds for it. It stops on a
     * success, a cancellation or an interrupt. Otherwise it moves on, so with three URLs where the
     * first times out and the second succeeds, the third is never submitted.
     */
    private GrsResponse queryUrls(ExecutorService executor, ArrayList<String> urlListCopy, String serviceName, GrsPreferences grsParas) {
        GrsResponse loResult = null;
        for (int i = 0; i < urlListCopy.size(); i++) {
            boolean bFetchResult = false;
            String grsUrl = urlListCopy.get(i);
            if (!TextUtils.isEmpty(grsUrl)) {
                Future<GrsResponse> future = executor.submit(new GrsRequestTask(grsUrl, i, this, this.context, serviceName, this.baseInfo, grsParas).getCallable());
                synchronized (this) {
                    futures.add(future);
                }
                // 取消或中断时同样停止尝试后续URL
                bFetchResult = true;
                try {
                    loResult = future.get(timeout, TimeUnit.SECONDS);
                    if (loResult != null && loResult.isSuccess()) {
                        Logger.i(TAG, H5d5ace47._se_v1("").intern());
                    } else {
                        bFetchResult = false;
                    }
                } catch (CancellationException e) {
                    Logger.i(TAG, H5d5ace47._se_v1("").intern());
                } catch (ExecutionException e) {
                    bFetchResult = false;
                    Logger.w(TAG, H5d5ace47._se_v1("").intern(), e);
                } catch (InterruptedException e) {
                    Logger.w(TAG, H5d5ace47._se_v1("").intern(), e);
                } catch (TimeoutException e) {
                    bFetchResult = false;
                    Logger.w(TAG, "");
                }
            }

            if (bFetchResult) {
                Logger.v(TAG, "");
                break;
            }
        }
        // Earlier requests that timed out here may still be running, so the method waits on them
        // before giving up.
        return waitForResult(loResult);
    }

    /**
     * Walks the futures in order, waiting up to 40 s on each, and stops at the first success. Each
     * completed future overwrites result, so without a success the last response received is
     * returned. A future that times out is cancelled; one that throws any other exception leaves
     * the previous result in place.
     */
    private GrsResponse waitForResult(GrsResponse result) {
        int size = this.futures.size();
        for (int j = 0; j < size; j++) {
            if (result != null && result.isSuccess()) {// 已取得成功结果则停止等待
                break;
            }
            try {
                result = futures.get(j).get(40000L, TimeUnit.MILLISECONDS);
            } catch (CancellationException e) {
                Logger.i(TAG, H5d5ace47._se_v1("").intern());
            } catch (ExecutionException e) {
                Logger.w(TAG, H5d5ace47._se_v1("").intern(), e);
            } catch (InterruptedException e) {
                Logger.w(TAG, H5d5ace47._se_v1("").intern(), e);
            } catch (TimeoutException e) {
                Logger.w(TAG, H5d5ace47._se_v1("").intern());
                if (!futures.get(j).isCancelled()) {
                    futures.get(j).cancel(true);
                }
            }
        }
        return result;
    }

    private GrsResponse queryWithRetry(ExecutorService executor, String serviceName, GrsPreferences grsParas) {
        long startTime = SystemClock.elapsedRealtime();
        GrsResponse loResult = queryUrls(executor, secondaryUrls, serviceName, grsParas);
        // A null result counts as code 0, so it never triggers the primary pass.
        int retCode = loResult == null ? 0 : loResult.getResponseCode();
        Logger.v(TAG, H5d5ace47._se_v1("").intern(), retCode);
        if (retCode == 404 || retCode == 401) {
            // Without an app name from either the local cache or the base info, the primary URLs
            // cannot be filled in, so the method returns null and sends no report.
            if (TextUtils.isEmpty(getCachedAppName()) && TextUtils.isEmpty(baseInfo.getAppName())) {
                Logger.i(TAG, H5d5ace47._se_v1("").intern());
                return null;
            }
            synchronized (this) {
                futures.clear();
            }
            // 404或401时切换一级域名
            Logger.i(TAG, H5d5ace47._se_v1("").intern());
            loResult = queryUrls(executor, primaryUrls, serviceName, grsParas);
        }
        long endTime = SystemClock.elapsedRealtime();
        synchronized (this) {
            // The results are copied under the lock so a late onComplete cannot change the list
            // while it is being reported.
            GrsReporter.report(new ArrayList<GrsResponse>(results), endTime - startTime, reportArray, context);
        }
        return loResult;
    }

    private void initUrls() {
        GrsCacheEntry entryFromCache = GrsCacheLoader.loadCachedEntry(this.context);
        if (entryFromCache == null) {
            Logger.w(TAG, H5d5ace47._se_v1("").intern());
            return;
        }
        setConfig(entryFromCache);
        List<String> domainsList = entryFromCache.getDomains();
        // An empty or missing domain list leaves both URL lists empty; more than 10 domains throws
        // out of the constructor.
        if (domainsList == null || domainsList.size() <= 0) {
            Logger.v(TAG, H5d5ace47._se_v1("").intern());
            return;
        }
        if (domainsList.size() > 10) {
            throw new IllegalArgumentException(H5d5ace47._se_v1("").intern());
        }
        String uriFormat = entryFromCache.getUriFormat();
        String uriExtension = entryFromCache.getUriExtension();
        if (domainsList.size() > 0) {
            for (String domain : domainsList) {
                // A domain without the required prefix is skipped for both lists, so the two lists
                // keep the same length and index i refers to the same domain in each.
                if (!domain.startsWith(H5d5ace47._se_v1("").intern())) {
                    Logger.w(TAG, H5d5ace47._se_v1("").intern());
                    continue;
                }
                StringBuilder primaryBuilder = new StringBuilder();
                primaryBuilder.append(domain);
                // The format is filled with the app name from the local cache, falling back to the
                // base info's app name when that is empty; Locale.ROOT keeps the formatting
                // independent of the device locale.
                primaryBuilder.append(String.format(Locale.ROOT, uriFormat, !TextUtils.isEmpty(getCachedAppName()) ? getCachedAppName() : baseInfo.getAppName()));
                String globalParam = baseInfo.getGrsReqParamJoint(false, false, H5d5ace47._se_v1("").intern(), this.context);
                if (!TextUtils.isEmpty(globalParam)) {
                    primaryBuilder.append(H5d5ace47._se_v1("").intern()).append(globalParam);
                }
                String resultUrl = primaryBuilder.toString();
                primaryUrls.add(resultUrl);
                StringBuilder secondaryBuilder = new StringBuilder();
                secondaryBuilder.append(domain);
                secondaryBuilder.append(uriExtension);
                // The secondary URL's parameters use only the cached app name, which may be empty.
                String configParam = baseInfo.getGrsReqParamJoint(false, false,
                    getCachedAppName(), this.context);
                if (!TextUtils.isEmpty(configParam)) {
                    secondaryBuilder.append(H5d5ace47._se_v1("").intern()).append(configParam);
                }
                secondaryUrls.add(secondaryBuilder.toString());
            }
        }
        Logger.v(TAG, H5d5ace47._se_v1("").intern(), primaryUrls, secondaryUrls);
    }

    /**
     * Returns an empty string when there is no loader or local model; it is looked up again on
     * every call.
     */
    private String getCachedAppName() {
        String appname = "";
        String packageName = context.getPackageName();
        LocalCacheLoader loader = LocalCacheLoader.getInstance(packageName, baseInfo);
        LocalModel localModel = loader != null ? loader.getLocalModel() : null;
        if (localModel != null) {
            appname = localModel.getAppName();
            Logger.v(TAG, H5d5ace47._se_v1("").intern(), appname);
        }
        return appname;
    }

    /**
     * Runs queryWithRetry on the executor and waits on it for the entry's timeout, in seconds.
     * With an entry timeout of 5, the caller gets null after 5 s if no response has come back;
     * without an entry, the wait is 10 s. Every exception is logged and results in null.
     */
    public GrsResponse query(final ExecutorService executor, final String serviceName,
        final GrsPreferences grsParas) {
        GrsResponse grsResult = null;
        if (primaryUrls == null || secondaryUrls == null) {
            return grsResult;
        }
        try {
            GrsCacheEntry entry = getConfig();
            int taskTimeout = entry != null ? entry.getTimeout() : DEFAULT_QUERY_TIMEOUT;
            Future<GrsResponse> result = executor.submit(new Callable<GrsResponse>() {
                @Override
                public GrsResponse call() {
                    return queryWithRetry(executor, serviceName, grsParas);
                }
            });
            grsResult = result.get(taskTimeout, TimeUnit.SECONDS);
        } catch (java.util.concurrent.CancellationException e) {
            Logger.i(TAG, H5d5ace47._se_v1("").intern());
        } catch (ExecutionException e) {
            Logger.w(TAG, H5d5ace47._se_v1("").intern(), e);
        } catch (InterruptedException e) {
            Logger.w(TAG, H5d5ace47._se_v1("").intern(), e);
        } catch (TimeoutException e) {
            // 如果总超时时间已经到了则立即返回
            Logger.w(TAG, H5d5ace47._se_v1("").intern());
        } catch (Exception e) {
            Logger.w(TAG, H5d5ace47._se_v1("").intern(), e);
        }
        return grsResult;
    }

    public GrsCacheEntry getConfig() {
        return config;
    }

    @Override
    public synchronized void onComplete(com.huawei.hms.framework.network.grs.query.GrsResponse response) {
        results.add(response);
        if (cachedResult != null && cachedResult.isSuccess()) {
            // 已经有结果了，直接返回，后续结果就不用判断解析了
            Logger.v(TAG, H5d5ace47._se_v1("").intern());
            return;
        }
        if (response.isServiceUnavailable()) {
            Logger.i(TAG, H5d5ace47._se_v1("").intern());
            // For a service-unavailable response, stores an expiry entry keyed by the request
            // parameters, using the response's cache duration and the current elapsed time, and
            // does not cache the response.
            ExpiringCache.putEntry(baseInfo.getGrsParasKey(false, true, context), new ExpiringCache.ExpiryEntry(response.getCacheDuration(), SystemClock.elapsedRealtime()));
            return;
        }
        if (!response.isSuccess()) {
            Logger.v(TAG, H5d5ace47._se_v1("").intern());
            return;
        }
        // Set before the cache update so that callbacks arriving afterwards take the early return.
        cachedResult = response;
        this.cacheManager.updateCache(baseInfo, response, context, callback);
        // 取消其他URL的请求
        for (int i = 0; i < futures.size(); i++) {
            // Future i is cancelled unless the i-th primary or the i-th secondary URL equals the
            // successful response's request URL.
            if (!primaryUrls.get(i).equals(response.getRequestUrl()) && !secondaryUrls.get(i).equals(response.getRequestUrl()) && !futures.get(i).isCancelled()) {
                Logger.i(TAG, H5d5ace47._se_v1("").intern());
                futures.get(i).cancel(true);
            }
        }
    }

    public void setConfig(GrsCacheEntry entry) {
        this.config = entry;
    }
}
