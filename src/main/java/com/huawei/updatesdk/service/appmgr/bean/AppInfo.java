package com.huawei.updatesdk.service.appmgr.bean;

import org.json.JSONObject;

/** One update the server offers: where the app's store entry is (url) and where its APK is (downloadUrl). */
public class AppInfo {
    private final String url;
    private final String downloadUrl;

    public AppInfo(JSONObject json) {
        url = json.optString("url", null);
        downloadUrl = json.optString("downloadUrl", null);
    }

    public String getUrl() {
        return url;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
