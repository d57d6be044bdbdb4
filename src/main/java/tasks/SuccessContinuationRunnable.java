package tasks;

import apkmanager.stringen.v1.StringDecoder;

import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.concurrent.Executor;

final class SuccessContinuationRunnable implements Runnable {
  final SuccessContinuationListener listener;
  final Task task;

  SuccessContinuationRunnable(SuccessContinuationListener listener, Task task) {
    this.listener = listener;
    this.task = task;
  }

  @Override
  public final void run() {
    Task then;
    try {
      then = (Task) SuccessContinuationListener.getContinuation(this.listener).apply(this.task);
    } catch (RuntimeExecutionException e) {
      if (e.getCause() instanceof Exception) {
        Throwable throwable = e.getCause();
        SuccessContinuationListener.getTask(this.listener).setException((Exception) throwable);
      } else {
        SuccessContinuationListener.getTask(this.listener).setException(e);
      }
      return;
    } catch (Exception e) {
      SuccessContinuationListener.getTask(this.listener).setException(e);
      return;
    }
    if (then == null) {
      this.listener.onFailure(
              new NullPointerException(
                      StringDecoder._se_v1("").intern()
              ));
    } else {
      Executor executor = TaskExecutors.DIRECT_EXECUTOR;
      then.addOnSuccessListener(executor, this.listener);
      then.addOnFailureListener(executor, this.listener);
      then.addOnCanceledListener(executor, this.listener);
    }
  }
}
