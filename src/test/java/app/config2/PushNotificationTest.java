/*
 * Runs the notification image download against a local HTTP server on the loopback address. The
 * server returns one small PNG for every path, or 404 for paths starting with /missing, and
 * records each path requested. The first test downloads icon and picture and then runs the step
 * that shows the result. The second test checks how a failed download, empty URLs and a disabled
 * task fill the result list.
 */
package app.config2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import app.action.StatsTracker;
import app.connection.PushHost;
import app.task.NotifyPayload;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    private HttpServer server;
    /**
     * Written from the server's handler threads and read by the test thread, hence a copy-on-write
     * list.
     */
    private final List<String> served = new CopyOnWriteArrayList<>();
    private Application app;

    @Before
    public void setUp() throws Exception {
        PushHost.reset();
        app = RuntimeEnvironment.getApplication();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4x4 bitmap compressed as PNG is the body for every 200 answer; the tests check a width
        // of 4 to know it decoded.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] body = png.toByteArray();
        // Port 0 lets the system pick a free port, which url() reads back; a backlog of 0 means
        // the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            served.add(exchange.getRequestURI().getPath());
            int code = exchange.getRequestURI().getPath().startsWith("/missing") ? 404 : 200;
            // A length of -1 means no body, so 404 answers send headers only.
            exchange.sendResponseHeaders(code, code == 200 ? body.length : -1);
            if (code == 200) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        // stop(0) closes the server without waiting for open exchanges.
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /**
     * The download runs for real; the notification and audio services are looked up under hidden names ("" at
     * run time), so show() finds no audio service and throws, after the message id is stored.
     */
    @Test
    public void downloadsBothImagesThenStopsAtTheHiddenServiceNames() throws Exception {
        // The store must be initialised first, since showing the message writes its id there, read
        // back below.
        KeyMaterialStore.getInstance().init(app);
        NotifyPayload payload = new NotifyPayload();
        payload.setTicker("title");
        payload.setContent("text");
        List<String> told = new CopyOnWriteArrayList<>();
        StatsTracker.Callback callback = new StatsTracker.Callback() {
            public void onSuccess() { told.add("shown"); }
            public void onFailure() { told.add("failed"); }
        };
        BitmapDownloadTask task = new BitmapDownloadTask(app, payload, 42L, true, callback);
        // doInBackground is called directly on the test thread, so both downloads have finished
        // before the asserts run.
        List<?> bitmaps = (List<?>) task.doInBackground(new Object[] {url("/icon.png"), url("/picture.png")});

        // Icon is fetched before picture, matching their order in the argument array.
        assertEquals(List.of("/icon.png", "/picture.png"), served);
        assertEquals(4, ((Bitmap) bitmaps.get(0)).getWidth());
        assertEquals(4, ((Bitmap) bitmaps.get(1)).getWidth());
        // PostResultRunnable runs the result step with the downloaded bitmaps; it throws a
        // NullPointerException raised inside showBigStyle.
        NullPointerException e = assertThrows(NullPointerException.class, new PostResultRunnable(task, bitmaps)::run);
        assertEquals("showBigStyle", e.getStackTrace()[0].getMethodName());
        // The message id 42 was stored before the throw, and the callback heard neither success
        // nor failure.
        assertEquals(42L, KeyMaterialStore.getInstance().getLong("", -1L));
        assertTrue(told.isEmpty());
        // cancelIfMatches returns false for 42.
        assertFalse(NotificationHelper.cancelIfMatches(app, 42L));
    }

    @Test
    public void failedOrMissingImagesKeepTheirSlotAndADisabledTaskDownloadsNothing() {
        NotifyPayload payload = new NotifyPayload();
        // The 404 leaves null in the icon's slot while the picture still loads, so the list keeps
        // two slots.
        List<?> bitmaps = (List<?>) new BitmapDownloadTask(app, payload, 1L, true, null)
                .doInBackground(new Object[] {url("/missing.png"), url("/picture.png")});
        assertEquals(2, bitmaps.size());
        assertEquals(null, bitmaps.get(0));
        assertTrue(bitmaps.get(1) instanceof Bitmap);
        // With both URLs empty, the result holds a single slot.
        List<?> noIcon = (List<?>) new BitmapDownloadTask(app, payload, 1L, true, null)
                .doInBackground(new Object[] {"", ""});
        assertEquals(1, noIcon.size());
        // With the flag false, doInBackground returns null and requests nothing; served shows only
        // the two paths from the first call.
        assertEquals(null, new BitmapDownloadTask(app, payload, 1L, false, null)
                .doInBackground(new Object[] {url("/icon.png"), url("/picture.png")}));
        assertEquals(List.of("/missing.png", "/picture.png"), served);
    }
}
