package com.huawei.updatesdk.framework.app.factory.bean;

import org.json.JSONException;
import org.json.JSONObject;

/** A request to the update server: its service name, the server URL (one for all requests) and its JSON body. */
public abstract class ServerRequest {
    private static String url;

    public static void setUrl(String serverUrl) {
        url = serverUrl;
    }

    public String getUrl() {
        return url;
    }

    public abstract String getServiceName();

    /** The request's own parameters; the body carries them with the service name. */
    protected void putParams(JSONObject body) throws JSONException {
    }

    public String getBody() {
        JSONObject body = new JSONObject();
        try {
            body.put("method", getServiceName());
            putParams(body);
        } catch (JSONException e) {
            return null;
        }
        return body.toString();
    }
}
