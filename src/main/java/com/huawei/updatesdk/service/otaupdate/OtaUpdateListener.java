/*
 * Callbacks for how an update check ends: with an offered update, with none, or with an error, the
 * last two carrying a result code.
 */
package com.huawei.updatesdk.service.otaupdate;

import com.huawei.updatesdk.framework.app.factory.bean.ServerResponse;
import com.huawei.updatesdk.service.appmgr.bean.AppInfo;

/** Hears how an update check ended. */
public interface OtaUpdateListener {
    void onUpdateAvailable(AppInfo appInfo);

    void onNoUpdate(ServerResponse.ResultCode resultCode);

    void onError(ServerResponse.ResultCode resultCode);
}
