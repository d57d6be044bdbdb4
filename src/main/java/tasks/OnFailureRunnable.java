/*
 * Passes the failed task's exception to the OnFailureListener on the executor's thread while
 * holding the wrapper's lock; checkNotNull keeps a null exception from reaching the listener.
 */
package tasks;

import com.google.android.gms.common.internal.Preconditions;

final class OnFailureRunnable implements Runnable {
  final OnFailureListenerTask listenerTask;
  final Task task;

  OnFailureRunnable(OnFailureListenerTask listenerTask, Task task) {
    this.listenerTask = listenerTask;
    this.task = task;
  }

  @Override
  public final void run() {
    synchronized (OnFailureListenerTask.getLock(this.listenerTask)) {
      if (OnFailureListenerTask.getListener(this.listenerTask) != null) {
        OnFailureListenerTask.getListener(this.listenerTask)
            .onFailure(Preconditions.checkNotNull(this.task.getException()));
      }
    }
  }
}
