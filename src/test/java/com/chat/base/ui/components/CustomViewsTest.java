/*
 * Robolectric tests with native graphics that check each custom view draws something and that
 * AvatarView shows an image fetched from a URL. paintedPixels() measures a view without
 * constraints, lays it out at its measured size, draws it into a bitmap and counts the
 * non-transparent pixels. inflated() pulls one view out of a layout by id. The avatar test serves
 * a PNG from a local HTTP server and keeps idling the main looper until the image is shown.
 */
package com.chat.base.ui.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import app.R;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Lays the view out at its own size, draws it and counts the pixels it painted. */
    static int paintedPixels(View view) {
        // UNSPECIFIED with size 0 lets the view choose its own width and height.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // At least 1×1, so a view that measured to zero still gets a valid bitmap and simply
        // counts as painting nothing.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int painted = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // The top 8 bits of an ARGB pixel are alpha, and any non-zero alpha counts as
                // painted.
                if ((bitmap.getPixel(x, y) >>> 24) != 0) painted++;
            }
        }
        return painted;
    }

    private View inflated(int layout, int id) {
        // findViewById searches the whole inflated tree, so the id may name a nested view.
        return LayoutInflater.from(context).inflate(layout, null).findViewById(id);
    }

    @Test
    public void eachViewInflatesFromItsLayoutAndDraws() {
        View[] views = {
                inflated(R.layout.include_message_item, R.id.avatar_view),
                inflated(R.layout.chat_settings, R.id.customCheckBox),
                inflated(R.layout.chat_panel, R.id.btnPhoto),
                inflated(R.layout.counter_progress, R.id.unreadBadge),
                inflated(R.layout.counter_progress, R.id.progressView),
                inflated(R.layout.include_loading_refresh_list, R.id.loading_view),
                inflated(R.layout.user_info, R.id.notifySwitch),
                inflated(R.layout.include_message_item, R.id.left_bubble),
                inflated(R.layout.chat_panel, R.id.expression_view),
                inflated(R.layout.quick_side_bar, R.id.sideBar),
                inflated(R.layout.quick_side_bar, R.id.sideBarTips),
                inflated(R.layout.include_message_item, R.id.font_size_view),
        };
        for (View view : views) {
            // The class name is the failure message, naming the view that drew nothing.
            assertTrue(view.getClass().getName(), paintedPixels(view) > 0);
        }
    }

    @Test
    public void showAvatarShowsTheImageAtTheUrl() throws Exception {
        // The server returns a 12×8 solid red image compressed to PNG.
        Bitmap served = Bitmap.createBitmap(12, 8, Bitmap.Config.ARGB_8888);
        served.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        served.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system pick a free port, which is read back through
        // getAddress().getPort().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/a.png", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png.toByteArray());
            }
        });
        server.start();
        try {
            AvatarView avatar = (AvatarView) inflated(R.layout.include_message_item, R.id.avatar_view);
            avatar.showAvatar("u1", (byte) 1, "http://127.0.0.1:" + server.getAddress().getPort() + "/a.png");
            Drawable shown = avatar.imageView.getDrawable();
            // Each round sleeps 20 ms and idles the main looper, for up to 10 seconds, until the
            // image view holds a BitmapDrawable.
            for (long end = System.currentTimeMillis() + 10_000; !(shown instanceof BitmapDrawable)
                    && System.currentTimeMillis() < end; shown = avatar.imageView.getDrawable()) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            Bitmap bitmap = ((BitmapDrawable) shown).getBitmap();
            // Width 12 and a red pixel confirm that the served image itself is what is shown.
            assertEquals(12, bitmap.getWidth());
            assertEquals(Color.RED, bitmap.getPixel(3, 3));

            // An empty URL must leave no bitmap shown, yet the avatar must still draw something.
            avatar.showAvatar("u2", (byte) 1, "");
            assertTrue(!(avatar.imageView.getDrawable() instanceof BitmapDrawable));
            assertTrue(paintedPixels(avatar) > 0);
        } finally {
            // Stopped with no delay, even when an assertion fails.
            server.stop(0);
        }
    }
}
