/*
 * Builds one analytics event from the outcomes of a set of GRS requests and sends it on a
 * background executor. report picks one response to flatten into the event's top-level fields,
 * preferring the first successful one. It serializes every other response into a JSON array that
 * is attached as a single string field. toReportMap turns each response into an ordered field map
 * from either its exception details or its HTTP and error codes, plus the request host and timing
 * values. The background task modifies both the caller's response list and the caller's JSON
 * array.
 */
package com.huawei.hms.framework.network.grs.query;

import android.content.Context;

import apkmanager.stringen.v1.H5d5ace47;

import com.huawei.hms.framework.common.ExceptionCode;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.NetworkUtil;
import com.huawei.hms.framework.common.StringUtils;
import com.huawei.hms.framework.common.hianalytics.HianalyticsBaseData;
import com.huawei.hms.framework.common.hianalytics.HianalyticsHelper;
import com.huawei.hms.framework.common.hianalytics.LinkedHashMapPack;
import com.huawei.hms.framework.network.grs.report.GrsReportData;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class GrsReporter {
    public static void report(final ArrayList<GrsResponse> responses, final long timestamp, final JSONArray all,
        final Context context) {
        // Nothing is reported when the context is null, the list is null or empty, or analytics
        // reporting is disabled for this context; otherwise the method returns at once and all
        // work runs later on the report executor.
        if (context != null && responses != null && responses.size() > 0
            && HianalyticsHelper.getInstance().isEnableReportNoSeed(context)) {
            HianalyticsHelper.getInstance().getReportExecutor().submit(new Runnable() {
                @Override
                public void run() {
                    HianalyticsBaseData data = new GrsReportData();
                    data.put(H5d5ace47._se_v1("").intern(), timestamp);
                    data.put(H5d5ace47._se_v1("").intern(), (long) NetworkUtil.netWork(context));
                    // The first successful response, or else the last one, is reported directly;
                    // the remaining responses go into the JSON array.
                    Iterator iterator = responses.iterator();
                    boolean succes = false;
                    // Removing through the iterator avoids a ConcurrentModificationException, and
                    // the break keeps later successes in the list so they end up in the array; for
                    // example [fail A, ok B, fail C] puts B at top level and A and C in the array.
                    while (iterator.hasNext()) {
                        GrsResponse response = (GrsResponse) iterator.next();
                        if (response.isSuccess()) {
                            succes = true;
                            data.put(toReportMap(response));
                            iterator.remove();
                            break;
                        }
                    }
                    // With no success the last element is chosen instead: [fail A, fail B]
                    // flattens B and sends A to the array, and a single failed response leaves
                    // nothing for the array.
                    if (!succes && responses.size() > 0) {
                        GrsResponse lastResponse = (GrsResponse) responses.get(responses.size() - 1);
                        data.put(toReportMap(lastResponse));
                        responses.remove(lastResponse);
                    }
                    if (responses.size() > 0) {
                        for (GrsResponse response : responses) {
                            LinkedHashMap<String, String> temp = toReportMap(response);
                            JSONObject tempJson = new JSONObject(temp);
                            all.put(tempJson);
                        }
                    }
                    // The array may already hold entries supplied by the caller, so it can be
                    // attached even when this call added none; an array that is still empty adds
                    // no field.
                    if (all.length() > 0) {
                        String allJson = all.toString();
                        data.put(H5d5ace47._se_v1("").intern(), allJson);
                    }
                    Logger.d(H5d5ace47._se_v1("").intern(), H5d5ace47._se_v1("").intern(), new JSONObject(data.get()));
                    HianalyticsHelper.getInstance().onEvent(data.get(), H5d5ace47._se_v1("").intern());
                }
            });
        }
    }

    /**
     * Fields keep insertion order; when an exception is present its error code, class name and
     * anonymized message take the place of the HTTP response code and error code rather than
     * sitting beside them.
     */
    private static LinkedHashMap<String, String> toReportMap(GrsResponse response) {
        LinkedHashMapPack pack = new LinkedHashMapPack();
        Exception exception = response.getException();
        if (exception != null) {
            pack.put(H5d5ace47._se_v1("").intern(), ExceptionCode.getErrorCodeFromException(exception));
            pack.put(H5d5ace47._se_v1("").intern(), exception.getClass().getSimpleName());
            String msg = StringUtils.anonymizeMessage(exception.getMessage());
            pack.put(H5d5ace47._se_v1("").intern(), msg);
        } else {
            pack.put(H5d5ace47._se_v1("").intern(), response.getResponseCode());
            pack.put(H5d5ace47._se_v1("").intern(), response.getErrorCode());
        }
        // An unparsable request URL only logs a warning, so the map is still returned, just
        // without a host entry.
        try {
            URL url = new URL(response.getRequestUrl());
            pack.put(H5d5ace47._se_v1("").intern(), url.getHost());
        } catch (MalformedURLException e) {
            Logger.w(H5d5ace47._se_v1("").intern(), H5d5ace47._se_v1("").intern(), e);
        }
        pack.put(H5d5ace47._se_v1("").intern(), response.getRefreshTime());
        pack.put(H5d5ace47._se_v1("").intern(), response.getMaxAge());
        pack.put("", response.getTimestamp());
        return pack.getAll();
    }
}
