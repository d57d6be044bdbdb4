/*
 * Queued wrapper that schedules an OnFailureRunnable on its executor for a failed task.
 */
package tasks;

import java.util.concurrent.Executor;

final class OnFailureListenerTask implements Dispatchable {
  private final Object lock = new Object();
  private final Executor executor;
  private OnFailureListener listener;

  public OnFailureListenerTask(Executor executor, OnFailureListener listener) {
    this.executor = executor;
    this.listener = listener;
  }

  static OnFailureListener getListener(OnFailureListenerTask listenerTask) {
    return listenerTask.listener;
  }

  static Object getLock(OnFailureListenerTask listenerTask) {
    return listenerTask.lock;
  }

  @Override
  public final void dispatch(Task task) {
    // Dispatch happens only after completion, so a task that is neither successful nor canceled
    // holds an exception; after a success or a cancel, this wrapper is dropped without running.
    if (!task.isSuccessful() && !task.isCanceled()) {
      synchronized (this.lock) {
        if (this.listener == null) {
          return;
        }
      }

      this.executor.execute(new OnFailureRunnable(this, task));
    }

  }
}
