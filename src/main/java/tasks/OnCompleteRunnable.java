/*
 * Delivers the finished task to the wrapped OnCompleteListener on the executor's thread. It holds
 * the wrapper's lock during the call and re-checks the listener for null first.
 */
package tasks;

final class OnCompleteRunnable implements Runnable {
  final OnCompleteListenerTask listenerTask;
  final Task task;

  OnCompleteRunnable(OnCompleteListenerTask listenerTask, Task task) {
    this.listenerTask = listenerTask;
    this.task = task;
  }

  @Override
  public final void run() {
    synchronized (OnCompleteListenerTask.getLock(this.listenerTask)) {
      if (OnCompleteListenerTask.getListener(this.listenerTask) != null) {
        OnCompleteListenerTask.getListener(this.listenerTask).onComplete(this.task);
      }
    }
  }
}
