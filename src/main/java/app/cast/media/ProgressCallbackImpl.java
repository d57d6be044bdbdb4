/*
 * Relays service progress to its BitmapLoadTask, which publishes the two values as AsyncTask
 * progress.
 */
package app.cast.media;

final class ProgressCallbackImpl extends ProgressCallbackStub {
     final BitmapLoadTask task;

    ProgressCallbackImpl(BitmapLoadTask task) {
        this.task = task;
    }

    @Override
    public final void onProgress(long progress, long duration) {
        this.task.postProgress(progress, duration);
    }
}
