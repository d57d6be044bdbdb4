/*
 * Sends one server request as an Android AsyncTask and hands the typed response to a listener.
 * startOn queues the task on an executor. doInBackground registers it with TaskTracker, then runs
 * executeWithRetry, which repeats doRequest while shouldRetry allows, stores the final response in
 * the result field and passes it to onBackgroundResponse on the worker thread. onPostExecute then
 * runs on the main thread, removes the task from the tracker and passes the same response to
 * onResponse unless the task was cancelled. The client of the current attempt is kept in
 * connection so cancelConnection can disconnect it from outside.
 */
package com.huawei.updatesdk.app.factory;

import android.os.AsyncTask;
import android.text.TextUtils;

import apkmanager.stringen.v1.StringDecoder;

import com.huawei.updatesdk.framework.app.factory.bean.ResponseListener;
import com.huawei.updatesdk.framework.app.factory.bean.ServerRequest;
import com.huawei.updatesdk.framework.app.factory.bean.ServerResponse;
import com.huawei.updatesdk.framework.app.factory.bean.ServerResponse.ResultCode;
import com.huawei.hms.framework.common.NetworkUtil;
import com.huawei.updatesdk.appupdate.StoreHttpClient;
import com.huawei.updatesdk.cache.strings.TextChecker;
import com.huawei.updatesdk.logging.UpdateSdkLog;
import com.huawei.updatesdk.app.context.AppContextHolder;
import com.huawei.updatesdk.thread.AppInfoProvider;
import com.huawei.updatesdk.thread.TaskTracker;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONObject;

/**
 * Outcomes are reported as a numeric rtnCode plus a ResultCode: 0 for a parsed reply, a 5xx reply
 * or an interruption; 1 for connection, I/O, access or unreadable-body failures; 2 for timeouts; 3
 * for no network; 5 for parameter errors; and 6 for index errors. Only 1 and 2 are retried.
 */
public class ServerRequestTask extends AsyncTask<ServerRequest, Void, ServerResponse> {

    protected ServerRequest request;
    private ResponseListener listener;
    /**
     * Final response of executeWithRetry. onPostExecute delivers this field, not its own argument,
     * though after a normal run both hold the same object.
     */
    private ServerResponse result = null;
    /**
     * Client of the latest attempt, replaced on each network call in doRequest and cleared by
     * cancelConnection.
     */
    private StoreHttpClient connection = null;
    /**
     * Counts retry decisions over the task's life and is never reset, so the three-retry budget is
     * shared by every executeWithRetry call on this instance.
     */
    private int retryCount = 0;

    public ServerRequestTask(ServerRequest request,
                             ResponseListener listener) {
        this.request = request;
        this.listener = listener;
    }

    /**
     * Fills the bean in place from the JSON body and marks it 0 only when fromJson succeeds. On
     * malformed JSON or a fromJson failure the error is logged and the bean is returned with
     * whatever rtnCode it already had.
     */
    private ServerResponse parseResponse(String body, ServerResponse res) {
        try {
            JSONObject jobj = new JSONObject(body);
            res.fromJson(jobj);
            res.setRtnCode(0);
        } catch (Exception e) {
            UpdateSdkLog.error(StringDecoder._se_v1("")
                    .intern(), StringDecoder._se_v1("")
                    .intern(), e);
        }
        return res;
    }

    /**
     * Records the failure on res, and does nothing when the bean could not be created. The message
     * is the exception's toString, or only its class name when matchesErrorPattern finds a match,
     * so the detail text is dropped.
     */
    private void setErrorResult(ServerResponse res, int rtnCode, ResultCode resultCode, Throwable ex) {
        if (null != res) {
            String errorMsg = ex.toString();
            if (matchesErrorPattern(ex.toString())) {
                errorMsg = ex.getClass().getName();
            }
            res.setRtnCode(rtnCode);
            res.setResultCode(resultCode);
            res.setErrorMsg(errorMsg);
        }
    }

    /**
     * Order matters because the types overlap: SocketTimeoutException and ConnectTimeoutException
     * are InterruptedIOExceptions, and ConnectException is an IOException, so they must be tested
     * before the interrupted and generic I/O branches. Interruption maps to 0, which shouldRetry
     * never retries.
     */
    private void handleException(ServerResponse res, Throwable ex, String requestBody) {
        if (ex instanceof ConnectException) {
            setErrorResult(res, 1, ResultCode.CONNECT_EXCEPTION, ex);
        } else if (ex instanceof SocketTimeoutException
                || ex instanceof ConnectTimeoutException) {
            setErrorResult(res, 2, ResultCode.CONNECT_EXCEPTION, ex);
        } else if (ex instanceof IllegalArgumentException) {
            setErrorResult(res, 5, ResultCode.PARAM_ERROR, ex);
        } else if (ex instanceof IllegalAccessException) {
            setErrorResult(res, 1, ResultCode.UNKNOWN_EXCEPTION, ex);
        } else if (ex instanceof ArrayIndexOutOfBoundsException) {
            setErrorResult(res, 6, ResultCode.ARRAY_INDEX_ERROR, ex);
        } else if (ex instanceof InterruptedException || ex instanceof InterruptedIOException) {
            setErrorResult(res, 0, ResultCode.INTERRUPTED, ex);
            UpdateSdkLog.info(StringDecoder._se_v1("")
                    .intern(), StringDecoder._se_v1("")
                    .intern());
        } else if (ex instanceof IOException) {
            setErrorResult(res, 1, ResultCode.IO_EXCEPTION, ex);
        } else {
            // Any other throwable keeps the bean's existing codes and sets the raw toString
            // message, without the pattern check.
            if (null != res) {
                res.setErrorMsg(ex.toString());
            }
        }
        logException(requestBody, ex);
    }

    /**
     * Logs the failure with the same message filtering as setErrorResult, followed by the request
     * body, service name and current retry count. requestBody is null when the failure came before
     * the body was read, and StringBuilder then appends the text null.
     */
    private void logException(String requestBody, Throwable ex) {
        StringBuilder sb = new StringBuilder();
        String errorMsg = ex.toString();
        if (matchesErrorPattern(ex.toString())) {
            errorMsg = ex.getClass().getName();
        }
        sb.append(StringDecoder._se_v1("")
                .intern());
        sb.append(StringDecoder._se_v1("")
                .intern());
        sb.append(errorMsg);
        sb.append(StringDecoder._se_v1("")
                .intern());
        sb.append(requestBody);
        sb.append(StringDecoder._se_v1("")
                .intern());
        sb.append(request.getServiceName());
        sb.append(StringDecoder._se_v1("")
                .intern() + retryCount);
        String logMessage = sb.toString();
        String logTag = StringDecoder._se_v1("").intern();
        UpdateSdkLog.error(logTag, logMessage, ex);
        UpdateSdkLog.info(logTag, StringDecoder._se_v1("")
                .intern() + logMessage);
    }

    // A message that cannot be checked is treated as matching.
    private boolean matchesErrorPattern(String content) {
        // find reports a match anywhere in content rather than requiring the whole string to
        // match.
        boolean isMatches = true;
        String exceptionPattern = StringDecoder._se_v1("").intern();
        try {
            isMatches = Pattern.compile(exceptionPattern).matcher(content).find();
        } catch (Exception e) {
            String tmp = StringDecoder._se_v1("")
                    .intern() + e.toString();
            UpdateSdkLog.warn(StringDecoder._se_v1("")
                    .intern(), tmp);
        }
        return isMatches;
    }

    /**
     * Delivers res to onResponse unless the task was cancelled or has no listener. A null res is
     * replaced by a fresh bean for the service marked UNKNOWN_EXCEPTION, or by a plain
     * ServerResponse marked PARAM_ERROR when the bean cannot be created; both get rtnCode 1.
     */
    private void deliverResult(ServerResponse res) {
        String errorMsg = StringDecoder._se_v1("").intern();
        if (!isCancelled() && listener != null) {
            if (res == null) {
                String errorInfo = StringDecoder._se_v1("").intern();
                String logTag = StringDecoder._se_v1("")
                        .intern();
                UpdateSdkLog.warn(logTag, errorInfo);
                try {
                    res = BeanFactory.newBean(request.getServiceName());
                } catch (InstantiationException | IllegalAccessException ex) {
                    UpdateSdkLog.error(logTag, errorMsg + request.getServiceName(), ex);
                }
                if (res == null) {
                    res = new ServerResponse();
                    res.setResultCode(ResultCode.PARAM_ERROR);
                } else {
                    res.setResultCode(ResultCode.UNKNOWN_EXCEPTION);
                }
                res.setRtnCode(1);
            }
            listener.onResponse(request, res);
        }
    }

    private boolean isInvalidBody(String body) {
        // True for a null or empty body or one that TextChecker rejects; doRequest then reports
        // INVALID_RESPONSE instead of parsing.
        return TextUtils.isEmpty(body) || !TextChecker.isValidContent(body);
    }

    /**
     * Logs which of the two isInvalidBody cases applied.
     */
    private void logEmpty(String body) {
        String logInfo;
        if (TextUtils.isEmpty(body)) {
            logInfo = StringDecoder._se_v1("")
                    .intern();
        } else {
            logInfo = StringDecoder._se_v1("")
                    .intern();
        }
        UpdateSdkLog.info(StringDecoder._se_v1("")
                .intern(), logInfo);
    }

    // Connection failures (1) and timeouts (2) are retried up to three times.
    private boolean shouldRetry(ServerResponse res) {
        boolean result = false;
        // A cancelled task is never retried, whatever its code.
        if (!isCancelled()) {
            // res is never null here because doRequest always returns a bean.
            int rtnCode = res.getRtnCode();
            if (rtnCode == 1 || rtnCode == 2) {
                // The post-increment compares the old count: at 0, 1 and 2 it retries, and at 3 it
                // stops. One executeWithRetry call therefore makes at most four attempts, leaving
                // the count at 4.
                if (retryCount++ < 3) {
                    UpdateSdkLog.info(StringDecoder._se_v1("")
                            .intern(), StringDecoder._se_v1("")
                            .intern()
                            + retryCount
                            + StringDecoder._se_v1("")
                            .intern()
                            + res.getRtnCode());
                    result = true;
                } else {
                    UpdateSdkLog.info(StringDecoder._se_v1("")
                            .intern(), StringDecoder._se_v1("")
                            .intern()
                            + retryCount
                            + StringDecoder._se_v1("")
                            .intern()
                            + res.getRtnCode());
                }
            }
        }
        return result;
    }

    /**
     * Falls back to a fixed string when AppInfoProvider returns nothing; the result is sent with
     * every post.
     */
    private String getDeviceInfo() {
        String deviceInfo = AppInfoProvider.getAppInfo();
        if (TextUtils.isEmpty(deviceInfo)) {
            deviceInfo = StringDecoder._se_v1("").intern();
        }
        return deviceInfo;
    }

    private void deliverCurrentResult() {
        deliverResult(result);
    }

    /**
     * Runs one attempt and always returns a non-null bean. The service's bean is created first so
     * that every outcome, including exceptions, is recorded on it. If creation itself fails, a
     * plain ServerResponse with rtnCode 5 and PARAM_ERROR is returned instead.
     */
    protected ServerResponse doRequest() {
        String tag = StringDecoder._se_v1("").intern();
        String logDelimiter = StringDecoder._se_v1("").intern();
        String logConnector = StringDecoder._se_v1("").intern();
        ServerResponse res = null;
        String requestBody = null;
        String requestUrl = null;
        try {
            res = BeanFactory.newBean(request.getServiceName());
            if (NetworkUtil.isNetworkAvailable(AppContextHolder.getInstance()
                    .getContext())) {
                requestUrl = request.getUrl();
                requestBody = request.getBody();
                String logMsg = StringDecoder._se_v1("")
                        .intern()
                        + request.getServiceName()
                        + logDelimiter + requestBody + tag + requestUrl;
                UpdateSdkLog.info(logConnector, logMsg);
                // The client is stored in connection before posting so cancelConnection can
                // disconnect this attempt while it is in flight.
                StoreHttpClient client = connection = new StoreHttpClient();
                String charset = StringDecoder._se_v1("").intern();
                StoreHttpClient.Response response =
                        client.post(requestUrl, requestBody, charset, getDeviceInfo(),
                                AppContextHolder.getInstance().getContext());
                String responseContent = response.getBody();
                res.setResponseCode(response.getResponseCode());
                String resultLog = StringDecoder._se_v1("").intern() + res.getResponseCode();
                UpdateSdkLog.warn(logConnector, resultLog);
                // A server error (5xx) is returned as is, without parsing the body.
                if ((response.getResponseCode() / 100) == 5) {
                    // For 503, 503 / 100 is 5, so rtnCode 0 is returned and no retry follows; a
                    // 404 gives 4 and falls through to the body checks.
                    res.setRtnCode(0);
                    return res;
                }

                if (isInvalidBody(responseContent)) {
                    res.setRtnCode(1);
                    res.setResultCode(ResultCode.INVALID_RESPONSE);
                    logEmpty(responseContent);
                    return res;
                }

                res = parseResponse(responseContent, res);
                String responseLog = StringDecoder._se_v1("")
                        .intern()
                        + request.getServiceName()
                        + logDelimiter + requestBody + tag + requestUrl
                        + StringDecoder._se_v1("")
                        .intern() + res.toJson();
                UpdateSdkLog.info(logConnector, responseLog);
            } else {
                // No network is reported as 3, which shouldRetry does not retry.
                res.setRtnCode(3);
                res.setResultCode(ResultCode.NO_NETWORK);
            }
        } catch (Throwable ex) {
            // res is still null here if BeanFactory threw; handleException then only logs, and the
            // fallback below supplies the bean.
            handleException(res, ex, requestBody);
        }
        if (res == null) {
            res = new ServerResponse();
            res.setRtnCode(5);
            res.setResultCode(ResultCode.PARAM_ERROR);
        }
        return res;
    }

    @Override
    protected ServerResponse doInBackground(ServerRequest... sr) {
        // The varargs argument is ignored; the request comes from the field set by the
        // constructor. onBackgroundResponse runs on the worker thread before onResponse runs on
        // the main thread.
        String startLog = StringDecoder._se_v1("")
                .intern() + request.getServiceName();
        UpdateSdkLog.info(StringDecoder._se_v1("")
                .intern(), startLog);
        TaskTracker.addTask(this);
        ServerResponse res = executeWithRetry();
        if (listener != null) {
            listener.onBackgroundResponse(request, res);
        }
        return res;
    }

    @Override
    protected void onPostExecute(ServerResponse res) {
        String endLog = StringDecoder._se_v1("")
                .intern() + request.getServiceName();
        UpdateSdkLog.info(StringDecoder._se_v1("")
                .intern(), endLog);
        // Undoes the registration made in doInBackground.
        TaskTracker.getTasks()
                .remove(this);
        deliverCurrentResult();
    }

    public final void startOn(Executor executor) {
        // Lets the caller choose the executor; AsyncTask throws IllegalStateException if this task
        // was already started.
        executeOnExecutor(executor, request);
    }

    /**
     * Does nothing before the first network call or after an earlier cancel. It does not cancel
     * the task itself, so shouldRetry may still start another attempt unless cancel was also
     * called.
     */
    public void cancelConnection() {
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
    }

    public final ServerResponse executeWithRetry() {
        ServerResponse res = null;

        do {
            // Skipped on the first pass, while res is still null.
            if (retryCount > 0 && res != null) {
                UpdateSdkLog.info(StringDecoder._se_v1("")
                        .intern(), StringDecoder._se_v1("")
                        .intern()
                        + res.getRtnCode() + StringDecoder._se_v1("")
                        .intern() + retryCount);
            }
            res = doRequest();
        } while (shouldRetry(res));

        // Stored for onPostExecute, which reads the field rather than its argument.
        result = res;
        return res;
    }
}
