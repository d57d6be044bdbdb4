package com.huawei.updatesdk.framework.app.factory.bean;

import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer to a ServerRequest: the HTTP status (responseCode), how the exchange ended (rtnCode: 0 when the
 * reply was read, else the failure the task met) and, on a failure, its ResultCode and message.
 */
public class ServerResponse {
    public enum ResultCode {
        CONNECT_EXCEPTION, PARAM_ERROR, UNKNOWN_EXCEPTION, ARRAY_INDEX_ERROR, INTERRUPTED, IO_EXCEPTION,
        INVALID_RESPONSE, NO_NETWORK
    }

    private int responseCode;
    private int rtnCode;
    private ResultCode resultCode;
    private String errorMsg;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getRtnCode() {
        return rtnCode;
    }

    public void setRtnCode(int rtnCode) {
        this.rtnCode = rtnCode;
    }

    public ResultCode getResultCode() {
        return resultCode;
    }

    public void setResultCode(ResultCode resultCode) {
        this.resultCode = resultCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /** The server answered 200 and its reply was read. */
    public boolean isSuccessful() {
        return responseCode == HttpURLConnection.HTTP_OK && rtnCode == 0;
    }

    /** Reads the reply's fields; a plain response has none. */
    public void fromJson(JSONObject json) throws JSONException {
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("responseCode", responseCode);
        json.put("rtnCode", rtnCode);
        if (errorMsg != null) {
            json.put("errorMsg", errorMsg);
        }
        return json;
    }
}
