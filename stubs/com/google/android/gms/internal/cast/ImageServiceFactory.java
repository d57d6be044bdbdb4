// Stand-in for the Play services Cast module's image service factory:
// createImageService() hands back the module's image service, which reads an image (http(s) through
// HttpURLConnection, other schemes through the content resolver) up to the size limit, with the given tries,
// pause and time-out, and scales it down to fit the requested size.
package com.google.android.gms.internal.cast;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.cast.media.ImageService;
import app.cast.media.ImageServiceStub;
import app.cast.media.ProgressCallback;

public final class ImageServiceFactory {
    private ImageServiceFactory() {
    }

    public static ImageService createImageService(Context context, AsyncTask task, ProgressCallback progress, int width, int height,
            boolean cacheable, long maxFileSize, int tries, int pauseMs, int timeoutMs) {
        return ImageServiceStub.asInterface(new ImageModule(context, progress, width, height, maxFileSize, tries, pauseMs, timeoutMs));
    }

    private static final class ImageModule extends ImageServiceStub {
        private final Context context;
        private final ProgressCallback progress;
        private final int width;
        private final int height;
        private final long maxFileSize;
        private final int tries;
        private final int pauseMs;
        private final int timeoutMs;

        ImageModule(Context context, ProgressCallback progress, int width, int height, long maxFileSize, int tries, int pauseMs, int timeoutMs) {
            this.context = context;
            this.progress = progress;
            this.width = width;
            this.height = height;
            this.maxFileSize = maxFileSize;
            this.tries = tries;
            this.pauseMs = pauseMs;
            this.timeoutMs = timeoutMs;
        }

        @Override
        public Bitmap loadBitmap(Uri uri) {
            for (int attempt = 0; attempt < tries; attempt++) {
                try {
                    byte[] bytes = read(uri);
                    if (bytes == null) {
                        return null;
                    }
                    return fit(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                } catch (IOException e) {
                    try {
                        Thread.sleep(pauseMs);
                    } catch (InterruptedException interrupted) {
                        Thread.currentThread().interrupt();
                        return null;
                    }
                }
            }
            return null;
        }

        /** The image's bytes, or null when it is larger than allowed. */
        private byte[] read(Uri uri) throws IOException {
            String scheme = uri.getScheme();
            InputStream in;
            long total = -1L;
            if ("http".equals(scheme) || "https".equals(scheme)) {
                HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
                connection.setConnectTimeout(timeoutMs);
                connection.setReadTimeout(timeoutMs);
                total = connection.getContentLengthLong();
                in = connection.getInputStream();
            } else {
                in = context.getContentResolver().openInputStream(uri);
                if (in == null) {
                    throw new IOException("No stream for " + uri);
                }
            }
            try (InputStream stream = in) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = stream.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    if (out.size() > maxFileSize) {
                        return null;
                    }
                    progress.onProgress(out.size(), total);
                }
                return out.toByteArray();
            }
        }

        private Bitmap fit(Bitmap bitmap) {
            if (bitmap == null || width <= 0 || height <= 0 || bitmap.getWidth() <= width && bitmap.getHeight() <= height) {
                return bitmap;
            }
            float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
            return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
    }
}
