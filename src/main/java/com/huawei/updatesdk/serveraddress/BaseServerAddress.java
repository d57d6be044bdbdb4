/*
 * Base for server-address providers that resolve a url through the GRS client. Subclasses supply
 * the GRS service name and a fallback url. getServerUrl treats the value from
 * OtaUpdateManager.getCachedServerUrl as the country for the GRS query, and falls back to
 * getDefaultUrl when that value is empty or the query yields nothing. fetchUrlAsync checks a
 * per-package timestamp in CacheManager. Within one day it copies the cached string into
 * OtaUpdateManager; otherwise it runs a UriColumnTask on its own executor and waits up to one
 * second.
 */
package com.huawei.updatesdk.serveraddress;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import apkmanager.stringen.v1.StringDecoder;

import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.GrsClient;
import com.huawei.updatesdk.cache.CacheManager;
import com.huawei.updatesdk.env.PackageUtils;
import com.huawei.updatesdk.service.otaupdate.OtaUpdateManager;
import com.huawei.updatesdk.app.context.AppContextHolder;
import com.huawei.updatesdk.logging.UpdateSdkLog;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public abstract class BaseServerAddress {

    /**
     * Queries the server url from GRS for the given country, falling back to the default url.
     */
    private String queryGrsUrl(final Context context, String country) {
        final String TAG = StringDecoder._se_v1("").intern();
        String url = null;
        try {
            GrsBaseInfo mGrsBaseInfo = new GrsBaseInfo();
            mGrsBaseInfo.setSerCountry(country);
            GrsClient mGrsClient = new GrsClient(context, mGrsBaseInfo);
            // A blocking lookup. Throwable is caught, so even errors from the GRS client only log
            // a warning and lead to the default url.
            url = mGrsClient.synGetGrsUrl(getGrsServiceName(), StringDecoder._se_v1("").intern());
        } catch (Throwable throwable) {
            UpdateSdkLog.logWarn(TAG, StringDecoder._se_v1("").intern()
                    + throwable.toString());
        }
        // A null or empty GRS answer, including one left by the catch, falls back to the
        // subclass's default url.
        if (TextUtils.isEmpty(url)) {
            UpdateSdkLog.logInfo(TAG, StringDecoder._se_v1("").intern());
            return getDefaultUrl(context);
        }
        UpdateSdkLog.logInfo(TAG, StringDecoder._se_v1("").intern() + getHostPrefix(url));
        return url;
    }


    private String getHostPrefix(String url) {
        if (url == null) {
            return null;
        }
        try {
            int sPos = 0;
            // With no dot, indexOf gives -1 and substring throws. The exception is caught, and
            // null is returned.
            int ePos = url.indexOf('.');
            return url.substring(sPos, ePos);
        } catch (Exception e) {
            String msg = e.toString();
            UpdateSdkLog.logInfo(StringDecoder._se_v1("").intern(), msg);
        }
        return null;
    }

    abstract String getGrsServiceName();

    abstract String getDefaultUrl(Context context);

    /**
     * set server url.
     *
     * @param serverUrl the url of server
     */
    public void setServerUrl(String serverUrl) {
    }

    public abstract void setServerList(List<String> serverList);

    public abstract String getAppPackageName();

    public String getServerUrl(Context context) {
        // The value cached in OtaUpdateManager is passed on as the GRS country.
        String country = OtaUpdateManager.getInstance().getCachedServerUrl();
        if (TextUtils.isEmpty(country)) {
            // if failed to get country, return default
            UpdateSdkLog.logInfo(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern());
            return getDefaultUrl(context);
        }
        return queryGrsUrl(context, country);
    }

    public abstract int getServiceId();

    public abstract boolean checkAvailable(Context context);

    public void fetchUrlAsync() {
        Context context = AppContextHolder.getInstance().getContext();
        String packageName = getAppPackageName();
        // Returns early when the host package is missing or its cached entry is under a day old.
        if (!needsRefresh(context, packageName)) {
            return;
        }
        String queryUrl = String.format(Locale.ROOT, StringDecoder._se_v1("").intern(),
                getAppPackageName());

        AsyncTask<Void, Void, String> urlFetchTask = new UriColumnTask(queryUrl, getAppPackageName());
        // A fresh single-thread executor is created on each call. shutdown right after submitting
        // still lets the task finish, then lets the thread end.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        urlFetchTask.executeOnExecutor(executor);
        executor.shutdown();
        try {
            // Waits at most 1000 ms. A timeout is only logged, and the task keeps running because
            // get does not cancel it.
            urlFetchTask.get(1000, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            String msg = StringDecoder._se_v1("").intern() + e.toString();
            UpdateSdkLog.logError(StringDecoder._se_v1("").intern(), msg);
        }
    }

    private boolean needsRefresh(Context context, String packageName) {
        // Check whether host app is installed
        if (!PackageUtils.isInstalled(context, packageName)) {
            return false;
        }
        // The refresh timestamp and the cached url are both stored under the package name as key.
        long lastRefreshTime = CacheManager.getInstance().getLong(packageName);
        // Check if need to refresh cache url
        if (Math.abs(System.currentTimeMillis() - lastRefreshTime) < 24 * 60 * 60 * 1000) {
            String serverUrl = CacheManager.getInstance().getString(packageName);
            // Within the window, the cached string is pushed into OtaUpdateManager, where
            // getServerUrl later reads it.
            OtaUpdateManager.getInstance().setCachedServerUrl(serverUrl);
            // Not need to refresh. interval less than 1 day
            UpdateSdkLog.logInfo("", "");
            return false;
        }
        return true;
    }
}
