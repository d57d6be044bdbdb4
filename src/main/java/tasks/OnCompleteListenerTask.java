/*
 * Queued wrapper that posts an OnCompleteRunnable to its executor for every outcome, so the
 * listener sees the finished task. The null check under the lock skips scheduling when no listener
 * is held, and the runnable repeats that check before calling.
 */
package tasks;

import java.util.concurrent.Executor;

final class OnCompleteListenerTask implements Dispatchable {
  private final Object lock = new Object();
  private final Executor executor;
  private OnCompleteListener listener;

  public OnCompleteListenerTask(Executor executor, OnCompleteListener listener) {
    this.executor = executor;
    this.listener = listener;
  }

  static OnCompleteListener getListener(OnCompleteListenerTask listenerTask) {
    return listenerTask.listener;
  }

  static Object getLock(OnCompleteListenerTask listenerTask) {
    return listenerTask.lock;
  }

  @Override
  public final void dispatch(Task task) {
    synchronized (this.lock) {
      if (this.listener == null) {
        return;
      }
    }

    this.executor.execute(new OnCompleteRunnable(this, task));
  }
}
