/*
 * Passes a finished task to a success listener on the listener's executor, but only when the task
 * succeeded.
 */
package tasks;

import java.util.concurrent.Executor;

final class OnSuccessListenerTask implements Dispatchable {
  private final Object lock = new Object();
  private final Executor executor;
  private OnSuccessListener listener;

  public OnSuccessListenerTask(Executor executor, OnSuccessListener listener) {
    this.executor = executor;
    this.listener = listener;
  }

  static OnSuccessListener getListener(OnSuccessListenerTask listenerTask) {
    return listenerTask.listener;
  }

  static Object getLock(OnSuccessListenerTask listenerTask) {
    return listenerTask.lock;
  }

  @Override
  public final void dispatch(Task task) {
    if (task.isSuccessful()) {
      // The listener is read under the lock, and a null listener skips the run; the executor is
      // called after the lock is released.
      synchronized (this.lock) {
        if (this.listener == null) {
          return;
        }
      }

      this.executor.execute(new OnSuccessRunnable(this, task));
    }
  }
}
