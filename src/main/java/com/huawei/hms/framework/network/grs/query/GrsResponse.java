/*
 * Turns a raw HTTP reply into cache and result data. The second constructor stores the code,
 * headers and body, then parseAll runs applyHeaders before parseBody. For a 200 reply,
 * parseCacheHeaders computes an absolute expiry in epoch milliseconds. For a 503,
 * parseCacheDuration records a wait window in milliseconds. parseBody reads the JSON body only on
 * 200, picking a status, an error code and the data object as content, while the exception
 * constructor skips all parsing and keeps the defaults.
 */
package com.huawei.hms.framework.network.grs.query;

import android.text.TextUtils;

import apkmanager.stringen.v1.StringDecoder;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.StringUtils;

import java.net.HttpURLConnection;
import java.nio.ByteBuffer;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GrsResponse {
    private static final String TAG = "";

    private int responseCode;

    private Map<String, List<String>> headers;

    private byte[] body;

    private Exception exception;

    private long refreshTime;

    private String content;

    /**
     * Default kept when a failed body names no error code, and for replies built from an
     * exception.
     */
    private int errorCode = 9001;

    /**
     * Starts as 2 (failure); after parseBody the final value is 1, 0 (partial success) or 2.
     */
    private int status = 2;

    private long timestamp;

    private long maxAge;

    private String requestUrl;

    /**
     * Stays empty unless the reply was a 200 with at least one header.
     */
    private String expireTime = "";

    /**
     * Non-zero only for a 503 reply carrying a numeric duration header.
     */
    private long cacheDuration = 0L;

    public GrsResponse(Exception exception, long timestamp) {
        // A code of 0 makes both isSuccess and isServiceUnavailable false, so nothing here is
        // parsed.
        this.responseCode = 0;
        this.errorCode = 9001;
        this.exception = exception;
        this.timestamp = timestamp;
    }

    public GrsResponse(int responseCode, Map<String, List<String>> headers, byte[] body, long timestamp) {
        this.responseCode = responseCode;
        this.headers = headers;
        // ByteBuffer.wrap(...).array() returns the passed array itself, so body shares the
        // caller's array.
        this.body = ByteBuffer.wrap(body).array();
        this.timestamp = timestamp;
        // Parsing happens inside the constructor, so every getter reflects the parsed values as
        // soon as the object exists.
        parseAll();
    }

    private void parseCacheHeaders(Map<String, String> headerMap) {
        // Returning here skips setExpireTime, so expireTime keeps its empty default.
        if (headerMap == null || headerMap.size() <= 0) {
            Logger.w(TAG, StringDecoder._se_v1("").intern());
            return;
        }
        String lifetimeHeaderKey = StringDecoder._se_v1("").intern();
        long seconds = 0L;
        // The first header takes priority; the expiry header is consulted only when this key is
        // absent. If the key is present but lacks the prefix, seconds stays 0 and the one-day
        // fallback applies.
        if (headerMap.containsKey(lifetimeHeaderKey)) {
            String headerValue = headerMap.get(lifetimeHeaderKey);
            if (!TextUtils.isEmpty(headerValue)) {
                String lifetimePrefix = StringDecoder._se_v1("").intern();
                if (headerValue.contains(lifetimePrefix))
                    try {
                        // the number follows the 8-character prefix
                        seconds = Long.parseLong(headerValue.substring(headerValue.indexOf(lifetimePrefix) + 8));
                        Logger.v(TAG, StringDecoder._se_v1("").intern(), new Object[] { Long.valueOf(seconds) });
                    } catch (NumberFormatException numberFormatException) {
                        Logger.w(TAG, StringDecoder._se_v1("")
                                .intern(), numberFormatException);
                    }
            }
        } else {
            String expiryHeaderKey = StringDecoder._se_v1("").intern();
            if (headerMap.containsKey(expiryHeaderKey)) {
                String expiryValue = headerMap.get(expiryHeaderKey);
                Logger.v(TAG, StringDecoder._se_v1("")
                        .intern(), new Object[] { expiryValue });
                Locale locale = Locale.ROOT;
                String datePattern = StringDecoder._se_v1("")
                        .intern();
                DateFormat dateFormat = new SimpleDateFormat(datePattern, locale);
                String dateHeaderKey = StringDecoder._se_v1("").intern();
                String dateValue;
                if (headerMap.containsKey(dateHeaderKey)) {
                    dateValue = headerMap.get(dateHeaderKey);
                } else {
                    dateValue = null;
                }
                try {
                    Date expiryDate = dateFormat.parse(expiryValue);
                    // The base is the reply's date header when present, otherwise the device
                    // clock. Example: an expiry one hour after the base date gives (3,600,000 ms)
                    // / 1000 = 3600 seconds.
                    Date baseDate = TextUtils.isEmpty(dateValue) ? new Date() : dateFormat.parse(dateValue);
                    seconds = (expiryDate.getTime() - baseDate.getTime()) / 1000L;
                } catch (ParseException parseException) {
                    Logger.w(TAG, StringDecoder._se_v1("")
                            .intern(), parseException);
                    // A date that cannot be parsed leaves 0, which the clamp below turns into one
                    // day.
                    seconds = 0L;
                }
            } else {
                Logger.i(TAG, StringDecoder._se_v1("")
                        .intern());
            }
        }
        // fall back to one day when the lifetime is missing or above 30 days
        if (seconds <= 0L || seconds > 2592000L)
            seconds = 86400L;
        // Example: 3600 seconds gives 3,600,000 ms, which is added to the current epoch
        // milliseconds and stored as a decimal string.
        long lifetimeMillis = seconds * 1000L;
        Logger.v(TAG, StringDecoder._se_v1("").intern(), new Object[] { Long.valueOf(lifetimeMillis) });
        setExpireTime(String.valueOf(lifetimeMillis + System.currentTimeMillis()));
    }

    private void setCacheDuration(long cacheDuration) {
        this.cacheDuration = cacheDuration;
    }

    private void setContent(String content) {
        this.content = content;
    }

    private void setDesc(String desc) {}

    private void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    private void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    private void setMessage(String message) {}

    private void setStatus(int status) {
        this.status = status;
    }

    public String getExpireTime() {
        return this.expireTime;
    }

    public void setPriority(int priority) {}

    public void setMaxAge(long maxAge) {
        this.maxAge = maxAge;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public int getResponseCode() {
        return this.responseCode;
    }

    public void setRefreshTime(long refreshTime) {
        this.refreshTime = refreshTime;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public Exception getException() {
        return this.exception;
    }

    public int getStatus() {
        return this.status;
    }

    public long getMaxAge() {
        return this.maxAge;
    }

    public long getRefreshTime() {
        return this.refreshTime;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public String getContent() {
        return this.content;
    }

    public long getCacheDuration() {
        return this.cacheDuration;
    }

    public String getRequestUrl() {
        return this.requestUrl;
    }

    public boolean isServiceUnavailable() {
        return (this.responseCode == 503);
    }

    public boolean isSuccess() {
        return (this.responseCode == HttpURLConnection.HTTP_OK);
    }

    private void parseCacheDuration(Map<String, String> headerMap) {
        if (headerMap == null || headerMap.size() <= 0) {
            Logger.w(TAG, StringDecoder._se_v1("").intern());
            return;
        }
        String durationHeaderKey = StringDecoder._se_v1("").intern();
        long seconds = 0L;
        // A missing or empty header leaves seconds at 0, so cacheDuration becomes 0.
        if (headerMap.containsKey(durationHeaderKey)) {
            String headerValue = headerMap.get(durationHeaderKey);
            if (!TextUtils.isEmpty(headerValue))
                try {
                    seconds = Long.parseLong(headerValue);
                } catch (NumberFormatException numberFormatException) {
                    Logger.w(TAG, StringDecoder._se_v1("")
                            .intern(), numberFormatException);
                    seconds = 0L;
                }
        }
        Logger.v(TAG, StringDecoder._se_v1("")
                .intern(), new Object[] { Long.valueOf(seconds * 1000L) });
        // Example: a header value of "120" is stored as 120000 milliseconds. A non-numeric value
        // is stored as 0.
        setCacheDuration(seconds * 1000L);
    }

    private Map<String, String> toHeaderMap() {
        // Only the first value of each header is kept; any further values for the same name are
        // dropped.
        Map<String, String> headerMap = new HashMap<>(16);
        if (this.headers != null && this.headers.size() > 0) {
            for (Map.Entry<String, List<String>> entry : this.headers.entrySet())
                headerMap.put(entry.getKey(), entry.getValue().get(0));
            return headerMap;
        }
        Logger.v(TAG, StringDecoder._se_v1("").intern());
        return headerMap;
    }

    private void parseAll() {
        applyHeaders();
        parseBody();
    }

    private void applyHeaders() {
        // Any code other than 200 or 503 leaves expireTime and cacheDuration at their defaults.
        if (!isSuccess() && !isServiceUnavailable())
            return;
        Map<String, String> map = toHeaderMap();
        if (isSuccess())
            parseCacheHeaders(map);
        if (isServiceUnavailable())
            parseCacheDuration(map);
    }

    private void parseBody() {
        String descKey = StringDecoder._se_v1("").intern();
        String messageKey = StringDecoder._se_v1("").intern();
        String errorCodeKey = StringDecoder._se_v1("").intern();
        String altStatusKey = StringDecoder._se_v1("").intern();
        String statusKey = StringDecoder._se_v1("").intern();
        // A non-200 reply forces status 2 without reading the body, and errorCode keeps 9001.
        if (!isSuccess()) {
            Logger.i(TAG, StringDecoder._se_v1("").intern());
            setStatus(2);
            return;
        }
        try {
            String bodyText = StringUtils.byte2Str(this.body);
            JSONObject json = new JSONObject(bodyText);
            int bodyStatus;
            // The primary status key wins over the alternate. If neither key is present, -1 is
            // used, which the check below turns into status 2.
            if (json.has(statusKey)) {
                bodyStatus = json.getInt(statusKey);
            } else if (json.has(altStatusKey)) {
                bodyStatus = json.getInt(altStatusKey);
            } else {
                Logger.e(TAG, StringDecoder._se_v1("").intern());
                bodyStatus = -1;
            }
            setStatus(bodyStatus);
            String dataKey = StringDecoder._se_v1("").intern();
            // status 0 still carries data when the body contains the data key
            boolean partialSuccess = false;
            if (bodyStatus == 0) {
                // The check runs on the raw text, so the data key appearing anywhere in the body
                // counts.
                if (bodyText.contains(dataKey))
                    partialSuccess = true;
            }
            // Failure path: status 1 and partial success skip it. Every other value, including -1,
            // becomes status 2 with the body's error code, or 9001 when none is given.
            if (bodyStatus != 1 && !partialSuccess) {
                setStatus(2);
                int code = 9001;
                if (json.has(errorCodeKey))
                    code = json.getInt(errorCodeKey);
                setErrorCode(code);
                String message = "";
                if (json.has(messageKey))
                    message = json.getString(messageKey);
                setMessage(message);
                return;
            }
            // Throws if the data key is missing or is not an object, for example a status of 1
            // with no data. The catch below then sets status 2 and leaves content unset.
            JSONObject data = json.getJSONObject(dataKey);
            setContent(data.toString());
            // Partial success keeps the status at 0 and only adds the description; a full success
            // keeps status 1.
            if (partialSuccess) {
                String desc = "";
                if (json.has(descKey))
                    desc = json.getString(descKey);
                setDesc(desc);
                return;
            }
            return;
        } catch (JSONException jsonException) {
            // Any malformed body or wrongly typed field ends here; the logged message is passed
            // through anonymizeMessage first.
            Logger.w(TAG, StringDecoder._se_v1("").intern(), new Object[] { StringUtils.anonymizeMessage(jsonException.getMessage())
            });
            // The error code is not reset here, so it keeps whatever value it had before the
            // exception.
            setStatus(2);
            return;
        }
    }
}
