/*
 * Runs on a worker thread after a BitmapDownloadTask finishes. It stores the task's request time,
 * then shows the notification with the downloaded list and the task's payload, retry count and
 * listener.
 */
package app.config2;

import apkmanager.stringen.v1.StringDecoder;

import java.util.List;

final class PostResultRunnable implements Runnable {
    final BitmapDownloadTask task;
    final List results;

    PostResultRunnable(BitmapDownloadTask task, List results) {
        this.task = task;
        this.results = results;
    }

    @Override
    public final void run() {
        // A task without a payload produces nothing, and the request time is not stored.
        if (this.task.payload != null) {
            KeyMaterialStore.getInstance().putLong(StringDecoder._se_v1("").intern(), this.task.requestTime);
            NotificationHelper.show(this.task.context, this.results, this.task.payload, this.task.requestTime, this.task.retryCount, this.task.listener);
        }
    }
}
