package com.huawei.updatesdk.service.appmgr.bean;

import com.huawei.updatesdk.framework.app.factory.bean.ServerResponse;

import org.json.JSONException;
import org.json.JSONObject;

/** The reply to an AppInfoRequest: the offered update, or none when the app is up to date. */
public class AppInfoResponse extends ServerResponse {
    private AppInfo appInfo;

    public AppInfo getAppInfo() {
        return appInfo;
    }

    @Override
    public void fromJson(JSONObject json) throws JSONException {
        JSONObject info = json.optJSONObject("appInfo");
        appInfo = info == null ? null : new AppInfo(info);
    }
}
