/*
 * Downloads up to two notification images on a background thread, then hands the resulting list to
 * a PostResultRunnable on a worker thread. doInBackground turns the AsyncTask arguments into URLs
 * and calls downloadBitmaps. onPostExecute wraps the result in the runnable. That runnable later
 * reads this task's context, payload, request time, retry count and listener, which is why those
 * fields are package-visible.
 */
package app.config2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;

import apkmanager.stringen.v1.StringDecoder;
import app.action.StatsTracker;
import app.task.NotifyPayload;
import app.connection.TaskDispatcher;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public final class BitmapDownloadTask extends AsyncTask {
    Context context;
    /**
     * Copied from the payload when the download starts, then passed on with the results.
     */
    int retryCount = 0;
    NotifyPayload payload;
    long requestTime;
    StatsTracker.Callback listener;
    private boolean enabled;

    public BitmapDownloadTask(Context context, NotifyPayload payload, long requestTime, boolean enabled, StatsTracker.Callback listener) {
        this.context = context;
        this.payload = payload;
        this.requestTime = requestTime;
        this.enabled = enabled;
        this.listener = listener;
    }

    /**
     * Returns null when the task is disabled, and otherwise a list with one slot per URL position.
     * It expects at least two URLs, because indexes 0 and 1 are always read. A non-200 response,
     * an undecodable image or an I/O error leaves null in that slot. For example, {"", b} with b
     * succeeding gives [null, bitmapB], and {a, ""} gives a one-entry list [bitmapA or null].
     */
    private List downloadBitmaps(String... urls) {
        // This is read before the enabled check, so retryCount is set even when the method returns
        // null.
        this.retryCount = this.payload.getRetryCount();
        if (!this.enabled) {
            PushLog.debug(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern());
            return null;
        }
        List bitmaps = new ArrayList();
        for (int i = 0; i < 2; i++) {
            String url = urls[i];
            PushLog.debug(StringDecoder._se_v1("").intern(), new StringBuilder(StringDecoder._se_v1("").intern()).append(url).append(StringDecoder._se_v1("").intern()).append(i).toString());
            if (!TextUtils.isEmpty(url)) {
                InputStream inputStream = null;
                Bitmap bitmap = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(30000);
                    connection.setDoInput(true);
                    connection.setUseCaches(false);
                    connection.connect();
                    int responseCode = connection.getResponseCode();
                    PushLog.info(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern().concat(String.valueOf(responseCode)));
                    // Only HTTP 200 is decoded; any other code keeps bitmap null.
                    // BitmapFactory.decodeStream also yields null when the bytes are not an image.
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        inputStream = connection.getInputStream();
                        bitmap = BitmapFactory.decodeStream(inputStream);
                    }
                } catch (MalformedURLException e) {
                    PushLog.error(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern());
                } catch (IOException e) {
                    PushLog.error(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern());
                } finally {
                    // Errors from closing the stream are swallowed so they cannot replace the
                    // slot's result.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (Exception e) {
                        }
                    }
                }
                // A failed download still takes its slot as null
                bitmaps.add(bitmap);
            } else if (i == 0) {
                // An empty first URL still reserves index 0, so the second image stays at index 1.
                // An empty second URL adds nothing.
                bitmaps.add(null);
            }
        }
        return bitmaps;
    }

    @Override
    protected final Object doInBackground(Object[] objArr) {
        // AsyncTask passes an Object[]. Arrays.copyOf into String[] throws ArrayStoreException if
        // any argument is not a String.
        return downloadBitmaps(java.util.Arrays.copyOf(objArr, objArr.length, String[].class));
    }

    @Override
    protected final void onPostExecute(Object obj) {
        List list = (List) obj;
        super.onPostExecute(list);
        PushLog.info(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern());
        // The list, which may be null, goes to TaskDispatcher.postToWorker inside a
        // PostResultRunnable that shows the notification.
        TaskDispatcher.postToWorker(new PostResultRunnable(this, list));
    }
}
