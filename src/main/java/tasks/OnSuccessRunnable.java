/*
 * Passes the task's result to the success listener on the executor's thread while holding the
 * wrapper's lock, re-checking the listener for null first.
 */
package tasks;

final class OnSuccessRunnable implements Runnable {
  final OnSuccessListenerTask listenerTask;
  final Task task;

  OnSuccessRunnable(OnSuccessListenerTask listenerTask, Task task) {
    this.listenerTask = listenerTask;
    this.task = task;
  }

  @Override
  public final void run() {
    synchronized (OnSuccessListenerTask.getLock(this.listenerTask)) {
      if (OnSuccessListenerTask.getListener(this.listenerTask) != null) {
        OnSuccessListenerTask.getListener(this.listenerTask).onSuccess(this.task.getResult());
      }
    }
  }
}
