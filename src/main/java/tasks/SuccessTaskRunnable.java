/*
 * Runs a success continuation on a task's result and passes the outcome of the continuation's own
 * task to the forwarder. The forwarder acts as that task's success, failure and cancel listener.
 */
package tasks;

import apkmanager.stringen.v1.StringDecoder;

import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

final class SuccessTaskRunnable implements Runnable {
  final SuccessContinuationForwarder forwarder;
  final Task task;

  SuccessTaskRunnable(SuccessContinuationForwarder forwarder, Task task) {
    this.forwarder = forwarder;
    this.task = task;
  }

  @Override
  public final void run() {
    Task then;
    try {
      then = SuccessContinuationForwarder.getContinuation(this.forwarder).then(this.task.getResult());
    } catch (RuntimeExecutionException e) {
      if (e.getCause() instanceof Exception) {
        this.forwarder.onFailure((Exception) e.getCause());
      } else {
        this.forwarder.onFailure(e);
      }
      return;
    } catch (CancellationException e) {
      this.forwarder.onCanceled();
      return;
    } catch (Exception e) {
      this.forwarder.onFailure(e);
      return;
    }
    if (then == null) {
      // A continuation that returns null is reported as a NullPointerException failure instead of
      // being passed on.
      this.forwarder.onFailure(new NullPointerException(StringDecoder._se_v1("").intern()));
    } else {
      Executor executor = TaskExecutors.DIRECT_EXECUTOR;
      then.addOnSuccessListener(executor, this.forwarder);
      then.addOnFailureListener(executor, this.forwarder);
      then.addOnCanceledListener(executor, this.forwarder);
    }
  }
}
