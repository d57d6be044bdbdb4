package tasks;

import com.google.android.gms.tasks.RuntimeExecutionException;

final class ContinuationRunnable implements Runnable {
  final ContinueWithTaskListener listener;
  final Task task;

  ContinuationRunnable(ContinueWithTaskListener listener, Task task) {
    this.listener = listener;
    this.task = task;
  }

  @Override
  public final void run() {
    if (this.task.isCanceled()) {
      ContinueWithTaskListener.getTask(this.listener).cancelTask();
    } else {
      Object result;
      try {
        result = ContinueWithTaskListener.getContinuation(this.listener).apply(this.task);
      } catch (RuntimeExecutionException e) {
        if (e.getCause() instanceof Exception) {
          Throwable throwable = e.getCause();
          ContinueWithTaskListener.getTask(this.listener).setException((Exception) throwable);
        } else {
          ContinueWithTaskListener.getTask(this.listener).setException(e);
        }
        return;
      } catch (Exception e) {
        ContinueWithTaskListener.getTask(this.listener).setException(e);
        return;
      }
      ContinueWithTaskListener.getTask(this.listener).setResult(result);
    }
  }
}
