/*
 * Glide model loader that turns an ImageUrl into an InputStream: Factory builds the loader,
 * handles turns away unusable models, and each load gets a UrlFetcher that opens the connection.
 * The fetcher holds the stream between loadData and cleanup, and cancel only sets a flag that
 * loadData checks once the stream is open.
 */
package loader;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import model.ImageUrl;

/** Loads an ImageUrl's bytes by opening the URL's stream. */
public class NetworkUrlLoader implements ModelLoader<ImageUrl, InputStream> {
    /**
     * Used for both the connect and the read timeout, so each phase can wait up to 15 seconds
     * before an IOException.
     */
    private static final int TIMEOUT_MS = 15000;

    @Override
    public LoadData<InputStream> buildLoadData(ImageUrl model, int width, int height, Options options) {
        return new LoadData<>(new UrlFetcher(model));
    }

    @Override
    public boolean handles(ImageUrl model) {
        // Models with a null or empty address are rejected before any fetcher is built.
        return model != null && model.url != null && !model.url.isEmpty();
    }

    static class UrlFetcher implements DataFetcher<InputStream> {
        private final ImageUrl model;
        private InputStream stream;
        private volatile boolean cancelled;

        UrlFetcher(ImageUrl model) {
            this.model = model;
        }

        @Override
        public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
            try {
                // A malformed address throws MalformedURLException, which is an IOException, so it
                // ends in onLoadFailed like a network error.
                URLConnection connection = new URL(model.url).openConnection();
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                if (connection instanceof HttpURLConnection) {
                    // Asking for the code sends the request; integer division keeps only the
                    // hundreds digit, so 200 and 204 pass while 304 (3) or 404 (4) fail.
                    int code = ((HttpURLConnection) connection).getResponseCode();
                    if (code / 100 != 2) throw new IOException("HTTP " + code + " for " + model.url);
                }
                stream = connection.getInputStream();
                // Cancellation is only seen here, after the connection is open; a cancel during
                // connecting still waits for it, then the stream is closed and no callback is
                // made.
                if (cancelled) {
                    cleanup();
                    return;
                }
                callback.onDataReady(stream);
            } catch (IOException e) {
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            try {
                // Runs after a finished load as well as after a cancelled one; errors on close are
                // dropped since the data is no longer needed.
                if (stream != null) stream.close();
            } catch (IOException ignored) {
            }
        }

        @Override
        public void cancel() {
            cancelled = true;
        }

        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }
    }

    public static class Factory implements ModelLoaderFactory<ImageUrl, InputStream> {
        @Override
        public ModelLoader<ImageUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // Each build returns a new loader; the loader holds no state, so teardown has nothing
            // to release.
            return new NetworkUrlLoader();
        }

        @Override
        public void teardown() {
        }
    }
}
