package tasks;

import com.google.android.gms.tasks.RuntimeExecutionException;

final class ContinueWithRunnable implements Runnable {
  final ContinueWithListener listener;
  final Task task;

  ContinueWithRunnable(ContinueWithListener listener, Task task) {
    this.listener = listener;
    this.task = task;
  }

  @Override
  public final void run() {
    if (this.task.isCanceled()) {
      ContinueWithListener.getTask(this.listener).cancelTask();
    } else {
      Object result;
      try {
        result = ContinueWithListener.getContinuation(this.listener).apply(this.task);
      } catch (RuntimeExecutionException e) {
        if (e.getCause() instanceof Exception) {
          ContinueWithListener.getTask(this.listener).setException((Exception) e.getCause());
        } else {
          ContinueWithListener.getTask(this.listener).setException(e);
        }
        return;
      } catch (Exception e) {
        ContinueWithListener.getTask(this.listener).setException(e);
        return;
      }
      ContinueWithListener.getTask(this.listener).setResult(result);
    }
  }
}
