package com.huawei.updatesdk.service.appmgr.bean;

import android.text.TextUtils;

import apkmanager.stringen.v1.StringDecoder;

import com.huawei.updatesdk.cache.TaskRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the update server for the newest version of a package (or, without one, of the store app). Its service
 * name is a hidden string like the names BeanFactory maps to the response beans.
 */
public class AppInfoRequest extends TaskRequest {
    private final String packageName;

    public AppInfoRequest(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public String getServiceName() {
        return StringDecoder._se_v1("").intern();
    }

    @Override
    protected void putParams(JSONObject body) throws JSONException {
        if (!TextUtils.isEmpty(packageName)) {
            body.put("packageName", packageName);
        }
    }
}
