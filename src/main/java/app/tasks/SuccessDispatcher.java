/*
 * Adapter registered by TaskImpl that passes the task's result to an OnSuccessListener on the
 * given executor, holding a per-instance lock around each callback.
 */
package app.tasks;

import taskapi.CompleteListener;
import taskapi.OnSuccessListener;
import taskapi.Task;

import java.util.concurrent.Executor;

public final class SuccessDispatcher implements CompleteListener {
    private Executor executor;
    private OnSuccessListener listener;

    private final Object lock = new Object();

    SuccessDispatcher(Executor executor, OnSuccessListener listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void onComplete(final Task task) {
        // For TaskImpl, isSuccessful already requires completed, not cancelled and no exception.
        if (task.isSuccessful() && !task.isCancelled()) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (lock) {
                        if (listener != null) {
                            // getResult cannot throw here, because a successful TaskImpl has a
                            // null exception.
                            listener.onSuccess(task.getResult());
                        }
                    }
                }
            });
        }
    }

}
