/*
 * Starts an app-info query and routes its result to one static OtaUpdateListener. requestUpdate
 * hands an AppInfoRequest and an UpdateCallback to TaskTracker. The callback then sorts the
 * response into exactly one of onError, onNoUpdate or onUpdateAvailable. setCallback must run
 * before the response arrives, or the result is silently dropped.
 */
package com.huawei.updatesdk.appupdate;

import com.huawei.updatesdk.serveraddress.ProviderFactory;
import com.huawei.updatesdk.thread.TaskTracker;
import com.huawei.updatesdk.service.appmgr.bean.AppInfo;
import com.huawei.updatesdk.service.appmgr.bean.AppInfoRequest;
import com.huawei.updatesdk.service.appmgr.bean.AppInfoResponse;
import com.huawei.updatesdk.service.otaupdate.OtaUpdateListener;
import com.huawei.updatesdk.service.otaupdate.OtaUpdateManager;
import com.huawei.updatesdk.framework.app.factory.bean.ResponseListener;
import com.huawei.updatesdk.framework.app.factory.bean.ServerRequest;
import com.huawei.updatesdk.framework.app.factory.bean.ServerResponse;

public class UpdateRequester {
    /**
     * Shared by every request. Replacing it redirects responses of requests already in flight, and
     * null makes them vanish.
     */
    private static OtaUpdateListener callback;

    public static void setCallback(OtaUpdateListener callback) {
        UpdateRequester.callback = callback;
    }

    public static void requestUpdate(boolean silent) {
        // Silent requests carry the OTA manager's package name, non-silent ones carry null.
        TaskTracker.createTask(new AppInfoRequest(silent ? OtaUpdateManager.getInstance().getAppPackageName() : null), new UpdateCallback(silent));
    }

    private static class UpdateCallback implements ResponseListener {
        /**
         * Kept from the request so onResponse knows whether to push the returned url into the
         * provider.
         */
        private boolean silent;

        UpdateCallback(boolean silent) {
            this.silent = silent;
        }

        @Override
        public void onBackgroundResponse(ServerRequest request, ServerResponse response) {

        }

        @Override
        public void onResponse(ServerRequest request, ServerResponse response) {
            // With no listener set, the response is discarded without any report.
            if (UpdateRequester.callback == null) {
                return;
            }
            if (response instanceof AppInfoResponse) {
                AppInfoResponse appInfoResponse = (AppInfoResponse) response;
                // An unsuccessful AppInfoResponse reports its result code as an error, before the
                // app info is looked at.
                if (!appInfoResponse.isSuccessful()) {
                    // Failed, return error detail
                    UpdateRequester.callback.onError(response.getResultCode());
                } else {
                    AppInfo appInfo = appInfoResponse.getAppInfo();
                    // A successful response with no app info counts as "no update", not as an
                    // error.
                    if (appInfo == null) {
                        // No update available
                        UpdateRequester.callback.onNoUpdate(response.getResultCode());
                    } else {
                        // Only non-silent requests store the returned url in the provider from
                        // getProvider(false), before the listener is told.
                        if (!silent) {
                            ProviderFactory.getProvider(false).setServerUrl(appInfo.getUrl());
                        }
                        UpdateRequester.callback.onUpdateAvailable(appInfo);
                    }
                }
            } else {
                // Any other response type is also reported as no update, with its result code.
                UpdateRequester.callback.onNoUpdate(response.getResultCode());
            }
        }
    }
}
