package com.huawei.hms.framework.network.grs;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads a URL out of a GRS answer: the service's object, then the key's value. */
public class GrsUrlResolver {
    public static String resolveUrl(String json, String serviceName, String key) {
        if (TextUtils.isEmpty(json)) {
            return "";
        }
        try {
            JSONObject service = new JSONObject(json).optJSONObject(serviceName);
            return service == null ? "" : service.optString(key, "");
        } catch (JSONException e) {
            return "";
        }
    }
}
