/*
 * Resolves the package name of the service the update SDK works with and keeps it in serviceAddr.
 * setServerList and getAppPackageName fill that field lazily. The order is: a stored value whose
 * package is still installed, then one produced through ServiceVerifyKit in buildSignature, then
 * (from setServerList only) a download URL fetched synchronously from the default server.
 * checkAvailable reads the version code of whatever getAppPackageName returns, so calling it may
 * trigger that lookup.
 */
package com.huawei.updatesdk.serveraddress;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import apkmanager.stringen.v1.StringDecoder;

import com.huawei.appgallery.serviceverifykit.api.ServiceVerifyKit;
import com.huawei.updatesdk.app.context.AppContextHolder;
import com.huawei.updatesdk.framework.app.factory.bean.ServerRequest;
import com.huawei.updatesdk.framework.app.factory.bean.ServerResponse;
import com.huawei.updatesdk.logging.UpdateSdkLog;
import com.huawei.updatesdk.service.appmgr.bean.AppInfoRequest;
import com.huawei.updatesdk.service.appmgr.bean.AppInfoResponse;
import app.util.ListUtils;
import com.huawei.updatesdk.env.PackageUtils;
import com.huawei.updatesdk.env.ResourceUtils;
import com.huawei.updatesdk.provider.InfoProvider;
import com.huawei.updatesdk.provider.InfoProviderFactory;
import com.huawei.updatesdk.thread.TaskTracker;

import java.util.ArrayList;
import java.util.List;

public class RemoteVerifyProvider extends BaseServerAddress {

    /**
     * Shared by setServerList, getAppPackageName and refreshServerInfo. Null or empty means not
     * resolved yet, so the next getAppPackageName call rebuilds it.
     */
    private String serviceAddr = null;

    @Override
    public boolean checkAvailable(Context context) {
        int versionCode = PackageUtils.getVersionCode(context, getAppPackageName());
        // Strictly greater, so a version code of exactly 100200000 counts as unavailable.
        return versionCode > 100200000;
    }

    @Override
    String getGrsServiceName() {
        return StringDecoder._se_v1("").intern();
    }

    @Override
    String getDefaultUrl(Context context) {
        return ResourceUtils.getResourceString(context, StringDecoder._se_v1("").intern());
    }

    @Override
    public int getServiceId() {
        return 0;
    }

    @Override
    public void setServerUrl(String serverUrl) {
        String message = StringDecoder._se_v1("").intern() + serverUrl;
        UpdateSdkLog.logInfo(StringDecoder._se_v1("").intern(), message);
        // Stored without any check; setServerList later keeps it only if a package by that name is
        // installed.
        serviceAddr = serverUrl;
    }

    @Override
    public void setServerList(List<String> serverList) {
        Context context = AppContextHolder.getInstance().getContext();
        boolean empty = TextUtils.isEmpty(serviceAddr);
        String tag = StringDecoder._se_v1("").intern();
        String prefix;
        // A stored value wins only while it names an installed package. Otherwise it is replaced,
        // even when non-empty.
        if (!empty && PackageUtils.isInstalled(context, serviceAddr)) {
            prefix = StringDecoder._se_v1("").intern();
        } else {
            // buildSignature returns null when it throws, which sends control on to the network
            // fallback.
            serviceAddr = buildSignature(serverList);
            if (TextUtils.isEmpty(serviceAddr)) {
                // Runs synchronously, so setServerList blocks its caller for the whole request.
                refreshServerInfo();
            }
            prefix = StringDecoder._se_v1("").intern();
        }
        UpdateSdkLog.logInfo(tag, prefix + serviceAddr);
    }

    private String buildSignature(List<String> serverList) {
        final String tag = StringDecoder._se_v1("").intern();
        String signature = null;
        try {
            final Context ctx = AppContextHolder.getInstance().getContext();
            ServiceVerifyKit.Builder builder = new ServiceVerifyKit.Builder();
            Intent intent = new Intent(StringDecoder._se_v1("").intern());
            builder.c(ctx).e(intent, ServiceVerifyKit.Builder.ComponentType.ACTIVITY);

            // Installer restriction is added only for a list of exactly one package name. Null,
            // empty or longer lists skip it, and a package with no installer contributes nothing.
            if (!ListUtils.isEmpty(serverList) && serverList.size() < 2) {
                List<String> installerList = new ArrayList<>();
                for (String packageName : serverList) {
                    String installer = PackageUtils.getInstaller(ctx, packageName);
                    if (!TextUtils.isEmpty(installer)) {
                        installerList.add(installer);
                    }
                }
                if (!ListUtils.isEmpty(installerList)) {
                    builder.d(installerList);
                }
            }
            InfoProvider signInfo = InfoProviderFactory.getProvider();

            // Every source reported by the info provider is registered under the same provider
            // name.
            for (String key : signInfo.getSources()) {
                builder.a(signInfo.getName(), key);
            }

            signature = builder.b();
            UpdateSdkLog.logInfo(tag, StringDecoder._se_v1("").intern() + signature);
        } catch (Throwable e) {
            UpdateSdkLog.logWarn(tag, StringDecoder._se_v1("").intern() + e.toString());
        }
        return signature;
    }

    @Override
    public String getAppPackageName() {
        if (TextUtils.isEmpty(serviceAddr)) {
            UpdateSdkLog.logInfo(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern());
            // An empty list means no installer restriction is applied, unlike a one-element list
            // passed from setServerList.
            serviceAddr = buildSignature(new ArrayList<String>());
        }
        return serviceAddr;
    }

    private void refreshServerInfo() {
        String defaultUrl = getDefaultUrl(AppContextHolder.getInstance().getContext());
        // Sets the URL on ServerRequest statically, so requests issued after this call use it too.
        ServerRequest.setUrl(defaultUrl);
        ServerResponse serverResponse = TaskTracker.executeSync(new AppInfoRequest(null));
        if (serverResponse.isSuccessful()) {
            // A successful response is cast to AppInfoResponse. An unsuccessful one leaves
            // serviceAddr unchanged.
            AppInfoResponse response = (AppInfoResponse) serverResponse;
            if (response.getAppInfo() != null) {
                serviceAddr = response.getAppInfo().getDownloadUrl();
            } else {
                UpdateSdkLog.logInfo(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern());
            }
        }
    }
}
