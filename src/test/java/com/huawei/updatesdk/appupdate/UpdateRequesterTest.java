/*
 * Checks the update query path from UpdateRequester down to ServerRequestTask; an outcome reaches
 * the OtaUpdateListener registered in setUp. awaitOutcome alternates idling the main looper with
 * short sleeps, so anything posted to the main thread can run before the list is checked. Retry
 * counts come from Robolectric's captured log: entries whose throwable is of a given class are
 * counted, one per logged failure. Each test first resets the SDK statics, which also clears any
 * server URL an earlier test set.
 */
package com.huawei.updatesdk.appupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.huawei.updatesdk.UpdateSdkState;
import com.huawei.updatesdk.app.factory.BeanFactory;
import com.huawei.updatesdk.app.factory.ServerRequestTask;
import com.huawei.updatesdk.framework.app.factory.bean.ServerRequest;
import com.huawei.updatesdk.framework.app.factory.bean.ServerResponse;
import com.huawei.updatesdk.framework.app.factory.bean.ServerResponse.ResultCode;
import com.huawei.updatesdk.service.appmgr.bean.AppInfo;
import com.huawei.updatesdk.service.appmgr.bean.AppInfoRequest;
import com.huawei.updatesdk.service.appmgr.bean.AppInfoResponse;
import com.huawei.updatesdk.service.otaupdate.OtaUpdateListener;
import com.huawei.updatesdk.thread.TaskTracker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.net.InetAddress;
import java.net.ProtocolException;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The HTTPS client sets a hidden request method ("" at run time), which HttpURLConnection refuses before it
 * connects: no update query reaches a server, so a check ends in onError after the retries, and the
 * catalogue-decided outcomes (onUpdateAvailable, onNoUpdate) cannot be reached.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateRequesterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Entries read "update", "none" or "error" followed by the callback's value.
     */
    private final List<String> outcomes = Collections.synchronizedList(new ArrayList<String>());

    private final OtaUpdateListener listener = new OtaUpdateListener() {
        @Override
        public void onUpdateAvailable(AppInfo appInfo) {
            outcomes.add("update " + appInfo.getDownloadUrl());
        }

        @Override
        public void onNoUpdate(ResultCode resultCode) {
            outcomes.add("none " + resultCode);
        }

        @Override
        public void onError(ResultCode resultCode) {
            outcomes.add("error " + resultCode);
        }
    };

    @Before
    public void setUp() throws Exception {
        UpdateSdkState.reset(app);
        UpdateRequester.setCallback(listener);
    }

    /**
     * Gives up after ten seconds with no outcome, and the caller's assertion then shows the empty
     * list.
     */
    private void awaitOutcome() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (outcomes.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * isInstance also counts subclasses, so passing Throwable counts every logged failure.
     */
    private static int attempts(Class<? extends Throwable> failure) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (failure.isInstance(item.throwable)) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void updateCheckEndsInErrorWithoutReachingTheServer() throws Exception {
        // Port 0 lets the system pick a free loopback port, with a backlog of 5, so any connection
        // attempt would wait to be accepted.
        try (ServerSocket server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            ServerRequest.setUrl("https://127.0.0.1:" + server.getLocalPort() + "/update");
            UpdateRequester.requestUpdate(false);
            awaitOutcome();
            assertEquals(Collections.singletonList("error IO_EXCEPTION"), outcomes);
            // After the outcome, accept waits 200 ms; a timeout shows that no client connected.
            server.setSoTimeout(200);
            try {
                server.accept().close();
                fail("the update query reached the server");
            } catch (SocketTimeoutException expected) {
                // nothing connected
            }
        }
    }

    @Test
    public void aRefusedRequestIsRetriedThreeTimes() {
        ServerRequest.setUrl("https://127.0.0.1:9/update");
        ServerResponse response = TaskTracker.executeSync(new AppInfoRequest("some.app"));
        assertTrue(response instanceof AppInfoResponse);
        assertEquals(1, response.getRtnCode());
        assertEquals(ResultCode.IO_EXCEPTION, response.getResultCode());
        // One first attempt plus three retries gives four logged ProtocolExceptions, with rtn code
        // 1 and IO_EXCEPTION.
        assertEquals(4, attempts(ProtocolException.class));
    }

    @Test
    public void errorsMapToResultCodes() {
        // With no active network the request ends offline with rtn code 3 and NO_NETWORK, and
        // nothing is logged, so no connection was attempted.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        ServerResponse offline = TaskTracker.executeSync(new AppInfoRequest(null));
        assertEquals(3, offline.getRtnCode());
        assertEquals(ResultCode.NO_NETWORK, offline.getResultCode());
        assertEquals(0, attempts(Throwable.class));
    }

    @Test
    public void aPlainHttpAddressFailsOnceWithoutAResultCode() {
        ServerRequest.setUrl("http://127.0.0.1:9/update");
        ServerRequestTask task = new ServerRequestTask(new AppInfoRequest(null), null);
        // executeWithRetry is called directly: the plain http URL fails once, with a logged
        // ClassCastException, and is not retried, leaving rtn code 0 and no result code.
        ServerResponse response = task.executeWithRetry();
        task.cancelConnection();
        assertEquals(0, response.getRtnCode());
        assertNull(response.getResultCode());
        assertEquals(1, attempts(ClassCastException.class));
        assertTrue(!response.isSuccessful());
    }

    @Test
    public void beansAreMadeByServiceName() throws Exception {
        // Both hidden names are "": the later entry, the app-info response, answers for them.
        assertTrue(BeanFactory.newBean("") instanceof AppInfoResponse);
        try {
            // A service name with no registered bean throws InstantiationException rather than
            // returning null.
            BeanFactory.newBean("unknown.service");
            fail();
        } catch (InstantiationException expected) {
            // no bean for that name
        }
    }
}
