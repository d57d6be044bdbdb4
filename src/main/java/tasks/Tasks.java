/*
 * Static helpers that create tasks already finished or run on an executor, and that block a
 * background thread until a task finishes. The await methods refuse the main thread and the Google
 * API handler thread, and return at once for a complete task. Otherwise they register a
 * BlockingListener for every outcome through the direct executor and wait on its latch.
 * getCompletedResult then turns the outcome into a return value or an exception.
 */
package tasks;

import apkmanager.stringen.v1.StringDecoder;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class Tasks {
  public static Object await(Task task) throws ExecutionException, InterruptedException {
    Preconditions.checkNotMainThread();
    Preconditions.checkNotGoogleApiHandlerThread();
    Preconditions.checkNotNull(task,
      StringDecoder._se_v1(
        "").intern());
    if (task.isComplete()) {
      return getCompletedResult(task);
    } else {
      BlockingListener blockingListener = new BlockingListener(null);
      // The direct executor counts down on the completing thread, so waking the waiter needs no
      // other thread, such as the main looper.
      addBlockingListeners(task, blockingListener);
      blockingListener.await();
      return getCompletedResult(task);
    }
  }

  public static Object await(Task task, long timeout, TimeUnit unit) throws ExecutionException, InterruptedException, TimeoutException {
    Preconditions.checkNotMainThread();
    Preconditions.checkNotGoogleApiHandlerThread();
    Preconditions.checkNotNull(task,
      StringDecoder._se_v1(
        "").intern());
    Preconditions.checkNotNull(unit, StringDecoder._se_v1(
            "").intern());
    if (task.isComplete()) {
      return getCompletedResult(task);
    } else {
      BlockingListener blockingListener = new BlockingListener(null);
      addBlockingListeners(task, blockingListener);
      // On timeout the listeners stay queued on the task, and their later countdown reaches a
      // latch nobody waits on.
      if (blockingListener.await(timeout, unit)) {
        return getCompletedResult(task);
      } else {
        throw new TimeoutException(StringDecoder._se_v1(
                "").intern());
      }
    }
  }

  public static Task call(Executor executor, Callable callable) {
    Preconditions.checkNotNull(executor, StringDecoder._se_v1(
            "").intern());
    Preconditions.checkNotNull(callable, StringDecoder._se_v1(
            "").intern());
    TaskImpl taskCompletionSource = new TaskImpl();
    // The task is returned at once; CallableRunnable completes it when the executor runs it.
    executor.execute(new CallableRunnable(taskCompletionSource, callable));
    return taskCompletionSource;
  }

  public static Task forException(Exception exception) {
    TaskImpl taskCompletionSource = new TaskImpl();
    // setException rejects null, so forException(null) throws instead of returning a task.
    taskCompletionSource.setException(exception);
    return taskCompletionSource;
  }

  public static Task forResult(Object result) {
    TaskImpl taskCompletionSource = new TaskImpl();
    taskCompletionSource.setResult(result);
    return taskCompletionSource;
  }

  private static Object getCompletedResult(Task task) throws ExecutionException {
    // Success is checked first. A canceled task has no exception, so it must be told apart before
    // the failure branch wraps getException. Example: a task that failed with an IOException
    // yields an ExecutionException whose cause is that IOException.
    if (task.isSuccessful()) {
      return task.getResult();
    } else if (task.isCanceled()) {
      throw new CancellationException(StringDecoder._se_v1(
              "").intern());
    } else {
      throw new ExecutionException(task.getException());
    }
  }

  private static void addBlockingListeners(Task task, CompletionListener listener) {
    Executor executor = TaskExecutors.DIRECT_EXECUTOR;
    task.addOnSuccessListener(executor, listener);
    task.addOnFailureListener(executor, listener);
    task.addOnCanceledListener(executor, listener);
  }
}
