/*
 * Robolectric tests that run chat API calls against a local ApiServer, which records each
 * request's path and body. Before each test the API URL is pointed at that server and HostNotifier
 * announces the host change; after each test the server is stopped. One test checks the
 * device-token and badge posts made through DeviceModel. The other checks a failing request made
 * through WKBaseModel.request.
 */
package chatapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;
import com.chat.base.config.AppConfig;
import com.chat.base.config.ChatConfig;
import com.chat.base.net.entity.CommonResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.domain.HostNotifier;
import app.domain.ResultCallback;
import chatserver.ApiServer;
import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

@RunWith(RobolectricTestRunner.class)
public class DeviceModelTest {
    private ApiServer server;

    @Before
    public void pointAtServer() throws Exception {
        server = new ApiServer();
        ChatConfig.setApiUrl(server.host());
        // Called after setApiUrl, so the change is announced with the new host already set.
        HostNotifier.getInstance().notifyHostChanged();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Polls every 20 ms until at least count requests are recorded or 5 seconds pass. It never
     * fails by itself; the assertions that follow do.
     */
    private void awaitCalls(int count) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (server.calls.size() < count && System.currentTimeMillis() < deadline) Thread.sleep(20);
    }

    @Test
    public void postsTokenAndBadge() throws Exception {
        DeviceModel.getInstance().uploadDeviceToken("tok", "device-1", "flag");
        awaitCalls(1);
        assertEquals("/user/device_token", server.calls.get(0).path);
        assertTrue(server.calls.get(0).body.contains("device-1"));

        // No token is set yet, so the badge update sends nothing: after 300 ms only the first call
        // is recorded.
        DeviceModel.getInstance().updateBadge(3);
        Thread.sleep(300);
        assertEquals(1, server.calls.size());

        // With a token set, the same badge update is posted.
        AppConfig.getInstance().setToken("t-1");
        DeviceModel.getInstance().updateBadge(3);
        awaitCalls(2);
        assertEquals("/user/device_badge", server.calls.get(1).path);
        // The badge count 3 is read from the posted body under the empty key.
        assertEquals(3, JSONObject.parseObject(server.calls.get(1).body).getIntValue(""));
    }

    /**
     * A path the server answers with 404, used to make a request fail.
     */
    interface UnknownService {
        @POST("user/unknown")
        Observable<CommonResponse> call(@Body JSONObject body);
    }

    @Test
    public void failedCallReachesOnFailWithItsCode() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AtomicInteger code = new AtomicInteger();
        new WKBaseModel() {
            void run() {
                request(createService(UnknownService.class).call(new JSONObject()), new ResultCallback<CommonResponse>() {
                    @Override
                    public void onSuccess(CommonResponse data) {
                        done.countDown();
                    }

                    @Override
                    public void onFail(int c, String message) {
                        code.set(c);
                        done.countDown();
                    }
                });
            }
        }.run();
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // The failure reaches onFail with HTTP status 404 as its code. The latch also counts down
        // on success, so only this check catches a request that wrongly succeeded.
        assertEquals(404, code.get());
    }
}
