/*
 * Applies the continuation to the finished source task and chains onto the Task it returns, so
 * that task's outcome later completes the caller's continuation task.
 */
package tasks;

import apkmanager.stringen.v1.StringDecoder;

import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.concurrent.Executor;

final class ContinueWithTaskRunnable implements Runnable {
  final ContinueWithTaskListener listener;
  final Task task;

  ContinueWithTaskRunnable(ContinueWithTaskListener listener, Task task) {
    this.listener = listener;
    this.task = task;
  }

  @Override
  public final void run() {
    Task then;
    try {
      then = (Task) ContinueWithTaskListener.getContinuation(this.listener).apply(this.task);
    } catch (RuntimeExecutionException e) {
      if (e.getCause() instanceof Exception) {
        ContinueWithTaskListener.getTask(this.listener).setException((Exception) e.getCause());
      } else {
        ContinueWithTaskListener.getTask(this.listener).setException(e);
      }
      return;
    } catch (Exception e) {
      ContinueWithTaskListener.getTask(this.listener).setException(e);
      return;
    }
    // A null result cannot be chained, so the continuation task fails with a NullPointerException.
    if (then == null) {
      this.listener.onFailure(
              new NullPointerException(
                      StringDecoder._se_v1("").intern()
              ));
    } else {
      // The direct executor forwards the inner outcome on whichever thread completes it.
      Executor executor = TaskExecutors.DIRECT_EXECUTOR;
      then.addOnSuccessListener(executor, this.listener);
      then.addOnFailureListener(executor, this.listener);
      then.addOnCanceledListener(executor, this.listener);
    }
  }
}
