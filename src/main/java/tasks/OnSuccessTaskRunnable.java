package tasks;

import apkmanager.stringen.v1.StringDecoder;

import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

final class OnSuccessTaskRunnable implements Runnable {
  final OnSuccessTaskListener listener;
  final Task task;

  OnSuccessTaskRunnable(OnSuccessTaskListener listener, Task task) {
    this.listener = listener;
    this.task = task;
  }

  @Override
  public final void run() {
    Task then;
    try {
      then = OnSuccessTaskListener.getContinuation(this.listener).then(this.task.getResult());
    } catch (RuntimeExecutionException e) {
      if (e.getCause() instanceof Exception) {
        this.listener.onFailure((Exception) e.getCause());
      } else {
        this.listener.onFailure(e);
      }
      return;
    } catch (CancellationException e) {
      this.listener.onCanceled();
      return;
    } catch (Exception e) {
      this.listener.onFailure(e);
      return;
    }
    if (then == null) {
      this.listener.onFailure(new NullPointerException(StringDecoder._se_v1("").intern()));
    } else {
      Executor executor = TaskExecutors.DIRECT_EXECUTOR;
      then.addOnSuccessListener(executor, this.listener);
      then.addOnFailureListener(executor, this.listener);
      then.addOnCanceledListener(executor, this.listener);
    }
  }
}
