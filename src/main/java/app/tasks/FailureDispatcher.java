/*
 * Adapter registered by TaskImpl that passes the task's exception to an OnFailureListener on the
 * given executor. The per-instance lock keeps callbacks from overlapping.
 */
package app.tasks;

import taskapi.CompleteListener;
import taskapi.OnFailureListener;
import taskapi.Task;

import java.util.concurrent.Executor;

public final class FailureDispatcher implements CompleteListener {
    private Executor executor;
    private OnFailureListener listener;

    private final Object lock = new Object();

    FailureDispatcher(Executor executor, OnFailureListener listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void onComplete(final Task task) {
        // Successful tasks and cancelled tasks dispatch nothing. A cancelled TaskImpl also reports
        // isSuccessful as false, so the cancel test is what keeps cancellation out of onFailure.
        if (!task.isSuccessful() && !task.isCancelled()) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (lock) {
                        if (listener != null) {
                            listener.onFailure(task.getException());
                        }
                    }
                }
            });
        }
    }

}
