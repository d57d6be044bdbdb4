/*
 * Runs on the listener's executor and calls onCanceled while holding the wrapper's lock,
 * re-checking the listener for null under it.
 */
package tasks;

final class CancelRunnable implements Runnable {
  final CancelListenerTask listenerTask;

  CancelRunnable(CancelListenerTask listenerTask) {
    this.listenerTask = listenerTask;
  }

  @Override
  public final void run() {
    synchronized (CancelListenerTask.getLock(this.listenerTask)) {
      if (CancelListenerTask.getListener(this.listenerTask) != null) {
        CancelListenerTask.getListener(this.listenerTask).onCanceled();
      }
    }
  }
}
