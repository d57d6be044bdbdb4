/*
 * Adapter registered by TaskImpl that forwards each completion to an OnCompleteListener on the
 * given executor, whether the task succeeded, failed or was cancelled. The per-instance lock
 * serializes callbacks, so on a multi-threaded executor this listener never runs concurrently with
 * itself.
 */
package app.tasks;

import taskapi.CompleteListener;
import taskapi.OnCompleteListener;
import taskapi.Task;

import java.util.concurrent.Executor;

public final class CompleteDispatcher implements CompleteListener {
    Executor executor;
    private OnCompleteListener listener;

    private final Object lock = new Object();

    CompleteDispatcher(Executor executor, OnCompleteListener listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void onComplete(final Task task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    if (listener != null) {
                        listener.onComplete(task);
                    }
                }
            }

        });
    }

}
