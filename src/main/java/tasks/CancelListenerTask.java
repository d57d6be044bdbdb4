/*
 * Queued wrapper that forwards a task's cancellation to an OnCanceledListener on the given
 * executor; for any other outcome dispatch does nothing, and the drained entry is not seen again.
 */
package tasks;

import java.util.concurrent.Executor;

final class CancelListenerTask implements Dispatchable {
  private final Object lock = new Object();
  private final Executor executor;
  private OnCanceledListener listener;

  public CancelListenerTask(Executor executor, OnCanceledListener listener) {
    this.executor = executor;
    this.listener = listener;
  }

  /**
   * These static accessors let CancelRunnable reach the listener and the lock it must hold.
   */
  static OnCanceledListener getListener(CancelListenerTask listenerTask) {
    return listenerTask.listener;
  }

  static Object getLock(CancelListenerTask listenerTask) {
    return listenerTask.lock;
  }

  @Override
  public final void dispatch(Task task) {
    if (task.isCanceled()) {
      synchronized (this.lock) {
        if (this.listener == null) {
          return;
        }
      }

      this.executor.execute(new CancelRunnable(this));
    }

  }
}
