/*
 * Runs GRS queries on a shared cached thread pool and merges callers whose request parameters
 * produce the same key into one request. query builds that key, then holds the lock while it
 * checks the network, reuses a valid in-flight QueryFuture, or returns null while a valid
 * ExpiringCache entry exists. Otherwise it submits a GrsRequestManager task and records it in
 * tasks. The caller blocks on the future outside the lock. queryAsync wraps query and hands the
 * result to a callback, and removeTask drops a key under the same lock. setConfig should run
 * before tasks execute, because each task reads config when it starts.
 */
package com.huawei.hms.framework.network.grs.query;

import apkmanager.stringen.v1.StringDecoder;

import com.huawei.hms.framework.common.ExecutorsUtils;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.NetworkUtil;
import com.huawei.hms.framework.network.grs.GrsCallback;
import com.huawei.hms.framework.network.grs.cache.GrsConfig;
import com.huawei.hms.framework.network.grs.cache.GrsPreferences;
import com.huawei.hms.framework.network.grs.report.QueryFuture;
import com.huawei.hms.framework.network.grs.report.ReportDataBuilder;
import com.huawei.hms.framework.network.grs.util.ExpiringCache;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * 请求管理
 *
 */
public class GrsRequestDispatcher {

    /**
     * The same pool runs the queryAsync wrappers and the query callables, and it is also passed
     * into GrsRequestManager.query.
     */
    private ExecutorService executor = ExecutorsUtils
        .newCachedThreadPool(StringDecoder._se_v1("").intern());

    private GrsConfig config;

    /**
     * Maps a request-parameter key to its future. Reads and writes inside query happen under lock,
     * so two callers with the same key cannot both submit a task.
     */
    private final Map<String, QueryFuture> tasks = new ConcurrentHashMap<String, QueryFuture>(16);

    private final Object lock = new Object();

    /**
     * A null result goes to onFailure and a non-null one to onSuccess. A null callback means
     * nothing is notified.
     */
    private void notifyCallback(GrsResponse result, GrsCallback callback) {
        if (callback != null) {
            String tag = StringDecoder._se_v1("").intern();
            if (result == null) {
                Logger.v(tag, StringDecoder._se_v1("").intern());
                callback.onFailure();
            } else {
                Logger.v(tag, StringDecoder._se_v1("").intern());
                callback.onSuccess(result);
            }
        }
    }

    public GrsResponse query(final ReportDataBuilder reportBuilder, final String serviceName,
        final GrsPreferences queryParams) {
        String serName = StringDecoder._se_v1("").intern() + serviceName;
        Logger.d(StringDecoder._se_v1("").intern(), serName);

        // Calls whose parameters give the same key share one network task.
        String requestParasTag = reportBuilder.getBaseInfo()
            .getGrsParasKey(false, true, reportBuilder.getContext());
        String msg = StringDecoder._se_v1("").intern() + requestParasTag;
        Logger.v(StringDecoder._se_v1("").intern(), msg);

        final Future<GrsResponse> callableTask;
        synchronized (lock) {
            // With no network, this returns null without creating or reusing a task.
            if (!NetworkUtil.isNetworkAvailable(reportBuilder.getContext())) {
                return null;
            }
            ExpiringCache.ExpiryEntry cachedEntry = ExpiringCache.getEntry(requestParasTag);
            QueryFuture queryFuture = tasks.get(requestParasTag);

            // Every caller that arrives while the stored future is valid waits on that same Future
            // and gets the same response object.
            if (queryFuture != null && queryFuture.isValid()) {
                // 复用已有的请求任务
                callableTask = queryFuture.getFuture();
            } else {
                // 缓存还有效
                if (cachedEntry != null && cachedEntry.isValid()) {
                    // While the cached entry for this key is still valid, no request is made and
                    // null is returned.
                    return null;
                }

                Logger.d(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern());
                callableTask = executor.submit(new Callable<GrsResponse>() {
                    @Override
                    public GrsResponse call() {
                        // config is read here, when the task runs, not when it is submitted.
                        GrsRequestManager request = new GrsRequestManager(reportBuilder, config);
                        return request.query(executor, serviceName, queryParams);
                    }
                });

                // Overwrites any invalid future left under this key.
                tasks.put(requestParasTag, new QueryFuture(callableTask));
            }
        }
        // The blocking wait happens outside the lock, so other callers can check or submit while
        // this one waits.
        try {
            return callableTask.get();
        } catch (CancellationException e) {
            Logger.w(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern(), e);
        } catch (ExecutionException e) {
            Logger.w(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern(), e);
        } catch (InterruptedException e) {
            Logger.w(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern(), e);
        }
        // Cancellation, a failure thrown by the task, or an interrupt all produce null.
        return null;
    }

    public void setConfig(GrsConfig config) {
        this.config = config;
    }

    /**
     * Returns at once. The wrapper takes one pool thread and blocks there while the submitted
     * query task runs on another.
     */
    public void queryAsync(final ReportDataBuilder reportBuilder, final GrsCallback callback, final String serviceName, final GrsPreferences queryParams) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                GrsResponse response = query(reportBuilder, serviceName, queryParams);
                notifyCallback(response, callback);
            }
        });
    }

    /**
     * Uses the same lock as query, so a removal cannot fall between its lookup and its put.
     */
    public void removeTask(String key){
        synchronized (lock) {
            tasks.remove(key);
        }
    }
}
