/*
 * Performs one HTTPS POST for a GRS task, sending a body read from the task's stored query
 * parameters, and wraps the outcome in a GrsResponse. It follows the same steps as the GET task:
 * open through HttpsConnector, read the body only on HTTP 200, measure elapsed time, attach URL,
 * priority and start and end times, then notify the optional callback and return. An IOException
 * raised while connecting, writing or reading becomes an exception-carrying response.
 */
package com.huawei.hms.framework.network.grs.query;

import android.content.Context;
import android.os.SystemClock;

import apkmanager.stringen.v1.H5d5ace47;

import com.huawei.hms.framework.common.IoUtils;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.https.HttpsConnector;
import com.huawei.hms.framework.network.grs.cache.GrsPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.net.ssl.HttpsURLConnection;

public class HttpPostTask extends AbstractGrsTask implements Callable<GrsResponse> {

    private static final String TAG = "";

    public HttpPostTask(String url, int priority, GrsCallback callback, Context context, String lowerCase,
                        GrsBaseInfo grsBaseInfo, GrsPreferences queryParams) {
        super(url, priority, callback, context, lowerCase, grsBaseInfo, queryParams);
    }

    @Override
    public GrsResponse call() {
        Logger.i(TAG, H5d5ace47._se_v1("").intern());
        // Initialized outside the try because the catch block computes elapsed time from them and
        // Java requires definite assignment.
        long startElapsed = 0;
        long startTime = 0;
        long endTime;
        try {
            startElapsed = SystemClock.elapsedRealtime();
            startTime = System.currentTimeMillis();
            HttpsURLConnection connection = HttpsConnector.openSecureConnection(getUrl(), getContext(),
                                                                                getServiceName());
            // A null connection returns null with no response built and no callback invoked.
            if (connection == null) {
                Logger.w(TAG, H5d5ace47._se_v1("").intern());
                return null;
            }
            connection.setRequestProperty(H5d5ace47._se_v1("").intern(),
                                          H5d5ace47._se_v1("").intern());
            connection.setRequestMethod(H5d5ace47._se_v1("").intern());
            // Output must be enabled before connect so the body can be written; input stays
            // enabled so the status and response body can be read afterwards.
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.connect();
            OutputStream outputStream = connection.getOutputStream();
            // When the stored preferences have no entry for this key, the default empty string is
            // sent, giving a zero-length request body.
            String bodies = getQueryParams().getString(H5d5ace47._se_v1("").intern(),
                                                        "");
            // The charset is passed by name, so an unsupported name throws
            // UnsupportedEncodingException, which is an IOException and ends in the catch block as
            // an error response.
            outputStream.write(bodies.getBytes(H5d5ace47._se_v1("").intern()));
            outputStream.close();
            // The status is read only after the body has been written and its stream closed, which
            // completes the request.
            int code = connection.getResponseCode();
            byte[] buf = null;
            if (code == HttpsURLConnection.HTTP_OK) {
                InputStream is = null;
                try {
                    is = connection.getInputStream();
                    buf = IoUtils.toByteArray(is);
                } finally {
                    IoUtils.closeSecure(is);
                }
            }
            Map<String, List<String>> headerFields = connection.getHeaderFields();
            connection.disconnect();
            // Non-200 statuses keep buf null and receive an empty array here; a 500, for example,
            // yields a response with a zero-length body.
            if (buf == null) {
                buf = new byte[0];
            }
            // elapsedRealtime measures the duration independently of wall-clock changes, while
            // currentTimeMillis records the end timestamp.
            long elapsed = SystemClock.elapsedRealtime() - startElapsed;
            endTime = System.currentTimeMillis();
            grsResponse = new GrsResponse(code, headerFields, buf, elapsed);
        } catch (IOException e) {
            long elapsed = SystemClock.elapsedRealtime() - startElapsed;
            endTime = System.currentTimeMillis();
            Logger.w(TAG, H5d5ace47._se_v1("").intern(), e);
            grsResponse = new GrsResponse(e, elapsed);
        }
        grsResponse.setRequestUrl(getUrl());
        grsResponse.setPriority(getPriority());
        grsResponse.setRefreshTime(startTime);
        grsResponse.setMaxAge(endTime);
        if (getCallback() != null) {
            getCallback().onComplete(grsResponse);
        }
        return grsResponse;
    }
}
