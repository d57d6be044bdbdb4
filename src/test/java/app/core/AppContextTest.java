/*
 * Exercises the app-wide context singleton and what it reaches. A video play event sent over the
 * event bus starts the player activity, and the session object follows the stored token. init
 * turns on logging for a debuggable build and stops early when a stored flag is set. Glide's
 * loader for ImageUrl streams a URL's body. Tests go through public entry points and check results
 * through Robolectric shadows, a local JDK HTTP server, or static fields that init sets.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.chat.base.act.PlayVideoActivity;
import com.chat.base.config.AppConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.config.LogConfig;
import app.events.EventBus;
import media.VideoPlayEvent;
import model.ImageUrl;
import session.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class AppContextTest {

    @Test
    public void videoPlayEventStartsPlayer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        activity.setContentView(view);
        // dispatchFirst delivers the event to the listener registered under the empty key, which
        // should start PlayVideoActivity from this activity.
        EventBus.getInstance().dispatchFirst("", new VideoPlayEvent(activity, view, "http://127.0.0.1/v.mp4", "http://127.0.0.1/c.jpg", 42L));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), started.getComponent().getClassName());
        // The started intent must carry the new-task flag, and an extra under the empty key.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(started.hasExtra(""));

        // Builds the player directly with the video URL under the empty key, then expects its
        // VideoView to have that URI and to be in the started state.
        Intent play = new Intent(activity, PlayVideoActivity.class).putExtra("", "http://127.0.0.1/v.mp4");
        PlayVideoActivity player = Robolectric.buildActivity(PlayVideoActivity.class, play).setup().get();
        VideoView video = player.findViewById(app.R.id.video_view);
        assertEquals("http://127.0.0.1/v.mp4", shadowOf(video).getVideoURIString());
        assertEquals(org.robolectric.shadows.ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
    }

    @Test
    public void sessionFollowsStoredToken() {
        AppContext context = AppContext.getInstance();
        // No session exists before a token is stored.
        assertNull(context.getSession());

        AppConfig.getInstance().setToken("t-1");
        SessionManager session = context.getSession();
        assertNotNull(session);
        // Repeated calls return the same session until releaseSession runs; after that, a new one
        // is built.
        assertSame(session, context.getSession());
        assertEquals(context.getFormat(), context.getFormat());

        context.releaseSession();
        assertNotSame(session, context.getSession());
    }

    @Test
    public void debuggableBuildTurnsOnTheLogSwitch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Marks the running application as debuggable before init reads its flags.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        LogConfig.enabled = false;
        AppContext.getInstance().init("id", app);
        // The switch may be set off the calling thread, so the test polls for up to 5 seconds in
        // 10 ms steps instead of checking once.
        long end = System.currentTimeMillis() + 5000;
        while (!LogConfig.enabled && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertTrue(LogConfig.enabled);
    }

    @Test
    public void storedFlagStopsInitEarly() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext context = AppContext.getInstance();
        // channelId is cleared first, so a value left from another test cannot make it look as if
        // init ran to the end.
        context.channelId = null;
        // A true flag under the empty key in wk_config makes init return before channelId is
        // assigned.
        app.getSharedPreferences("wk_config", Context.MODE_PRIVATE).edit().putBoolean("", true).commit();
        context.init("id", app);
        assertNull(context.channelId);
    }

    @Test
    public void imageUrlLoaderOpensTheStream() throws Exception {
        // Port 0 lets the OS pick a free port, which is read back from the server address below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] body = {1, 2, 3, 4};
        server.createContext("/img", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            assertArrayEquals(body, (byte[]) load(base + "/img"));
            // The JDK server answers 404 for a path with no context, and the load ends as an
            // Exception through either callback.
            assertTrue(load(base + "/missing") instanceof Exception);
        } finally {
            server.stop(0);
        }
    }

    @SuppressWarnings("unchecked")
    private static Object load(String url) throws Exception {
        ImageUrl model = new ImageUrl(url);
        List<ModelLoader<ImageUrl, ?>> loaders = Glide.get(RuntimeEnvironment.getApplication()).getRegistry().getModelLoaders(model);
        DataFetcher<InputStream> fetcher = (DataFetcher<InputStream>) loaders.get(0).buildLoadData(model, 0, 0, null).fetcher;
        AtomicReference<Object> result = new AtomicReference<>();
        // The result is read right after loadData returns, so this relies on the fetcher calling
        // back before loadData returns.
        fetcher.loadData(Priority.NORMAL, new DataFetcher.DataCallback<InputStream>() {
            @Override
            public void onDataReady(InputStream data) {
                try {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    data.transferTo(out);
                    result.set(out.toByteArray());
                } catch (Exception e) {
                    result.set(e);
                }
            }

            @Override
            public void onLoadFailed(Exception e) {
                result.set(e);
            }
        });
        // cleanup runs after the callback has read the stream.
        fetcher.cleanup();
        return result.get();
    }
}
