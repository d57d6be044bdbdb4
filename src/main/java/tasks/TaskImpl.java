/*
 * Implements a task that completes once, with a result, an exception or cancellation. Its state
 * sits in fields guarded by one lock, except canceled, which is volatile so isCanceled can read it
 * without locking. Each listener or continuation becomes a Dispatchable in a CallbackQueue.
 * Completion drains that queue after releasing the lock, and each add method drains it again if
 * the task has already finished, so listeners added late still fire. Continuation methods return a
 * fresh TaskImpl that the queued listener is given to complete.
 */
package tasks;

import apkmanager.stringen.v1.StringDecoder;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.DuplicateTaskCompletionException;
import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

final class TaskImpl extends Task {
  private final Object lock = new Object();
  private final CallbackQueue callbacks = new CallbackQueue();
  /**
   * Set by setResult, setException, cancelTask or their try variants, and never reset to false.
   */
  private boolean complete;
  private Object result;
  private Exception exception;
  /**
   * Written only together with complete and under the lock.
   */
  private volatile boolean canceled;

  TaskImpl() {
  }

  @Override
  public final Task addOnCanceledListener(Executor executor, OnCanceledListener listener) {
    CancelListenerTask cancelListenerTask = new CancelListenerTask(executor, listener);
    // The callback is added before completion is checked so it cannot be lost: if the task
    // finishes between these two steps, the completing thread's drain finds it. Checking first
    // could miss a completion whose drain had already run.
    callbacks.add(cancelListenerTask);
    notifyIfComplete();
    return this;
  }

  @Override
  public final Task addOnCompleteListener(OnCompleteListener listener) {
    OnCompleteListenerTask onCompleteListenerTask =
      new OnCompleteListenerTask(TaskExecutors.MAIN_THREAD, listener);
    callbacks.add(onCompleteListenerTask);
    notifyIfComplete();
    return this;
  }

  @Override
  public final Task addOnCompleteListener(Executor executor, OnCompleteListener listener) {
    OnCompleteListenerTask onCompleteListenerTask = new OnCompleteListenerTask(executor, listener);
    callbacks.add(onCompleteListenerTask);
    notifyIfComplete();
    return this;
  }

  @Override
  public final Task addOnFailureListener(OnFailureListener listener) {
    return addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
  }

  @Override
  public final Task addOnFailureListener(Executor executor, OnFailureListener listener) {
    OnFailureListenerTask onFailureListenerTask = new OnFailureListenerTask(executor, listener);
    callbacks.add(onFailureListenerTask);
    notifyIfComplete();
    return this;
  }

  @Override
  public final Task addOnSuccessListener(OnSuccessListener listener) {
    return addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
  }

  @Override
  public final Task addOnSuccessListener(Executor executor, OnSuccessListener listener) {
    OnSuccessListenerTask onSuccessListenerTask = new OnSuccessListenerTask(executor, listener);
    callbacks.add(onSuccessListenerTask);
    notifyIfComplete();
    return this;
  }

  @Override
  public final Task continueWith(Executor executor, Continuation continuation) {
    TaskImpl taskCompletionSource = new TaskImpl();
    ContinueWithListener continuationTask = new ContinueWithListener(executor, continuation,
      taskCompletionSource);
    callbacks.add(continuationTask);
    notifyIfComplete();
    return taskCompletionSource;
  }

  @Override
  public final Task continueWithTask(Executor executor, Continuation continuation) {
    // ContinueWithTaskRunnable later completes this new task with the outcome of the task that the
    // continuation returns.
    TaskImpl taskCompletionSource = new TaskImpl();
    ContinueWithTaskListener continuationTask = new ContinueWithTaskListener(executor, continuation,
      taskCompletionSource);
    callbacks.add(continuationTask);
    notifyIfComplete();
    return taskCompletionSource;
  }

  @Override
  public final Exception getException() {
    synchronized (this.lock) {
      return this.exception;
    }
  }

  @Override
  public final Object getResult() {
    // Fails the state check before completion and throws CancellationException when canceled. A
    // stored exception is wrapped in RuntimeExecutionException; otherwise the result is returned,
    // and it may be null.
    synchronized (this.lock) {
      checkComplete();
      checkNotCanceled();
      if (this.exception != null) {
        throw new RuntimeExecutionException(this.exception);
      } else {
        return this.result;
      }
    }
  }

  @Override
  public final Object getResult(Class exceptionType) {
    synchronized (this.lock) {
      checkComplete();
      checkNotCanceled();
      // isInstance(null) is false, so a successful task falls through to the result. Example: with
      // IOException.class, a stored IOException is rethrown as is, while a stored
      // IllegalStateException is wrapped.
      if (exceptionType.isInstance(exception)) {
        throw sneakyThrow((Throwable) exceptionType.cast(exception));
      } else if (exception != null) {
        throw new RuntimeExecutionException(exception);
      } else {
        return result;
      }
    }
  }

  @Override
  public final boolean isCanceled() {
    return this.canceled;
  }

  @Override
  public final boolean isComplete() {
    synchronized (this.lock) {
      return this.complete;
    }
  }

  @Override
  public final boolean isSuccessful() {
    synchronized (this.lock) {
      // A canceled task is complete and has no exception, so the canceled check is what stops it
      // from counting as successful.
      return this.complete && !this.canceled && this.exception == null;
    }
  }

  @Override
  public final Task onSuccessTask(SuccessContinuation successContinuation) {
    return onSuccessTask(TaskExecutors.MAIN_THREAD, successContinuation);
  }

  @Override
  public final Task onSuccessTask(Executor executor, SuccessContinuation successContinuation) {
    TaskImpl taskCompletionSource = new TaskImpl();
    OnSuccessTaskListener onSuccessTaskListener = new OnSuccessTaskListener(executor,
      successContinuation, taskCompletionSource);
    callbacks.add(onSuccessTaskListener);
    notifyIfComplete();
    return taskCompletionSource;
  }

  /**
   * Callers hold the lock, because complete is not volatile.
   */
  private final void checkComplete() {
    Preconditions.checkState(this.complete, StringDecoder._se_v1(
            "").intern());
  }

  private final void checkNotCanceled() {
    if (this.canceled) {
      throw new CancellationException(StringDecoder._se_v1(
              "").intern());
    }
  }

  /**
   * The set methods call this under the lock; a second completion throws
   * DuplicateTaskCompletionException instead of overwriting state.
   */
  private final void checkNotComplete() {
    if (this.complete) {
      throw DuplicateTaskCompletionException.of(this);
    }
  }

  /**
   * Before completion nothing is drained; the completing call drains the queue later.
   */
  private final void notifyIfComplete() {
    synchronized (this.lock) {
      if (!this.complete) {
        return;
      }
    }

    // Draining outside the lock keeps listener code, which may run directly on this thread, from
    // executing while the task lock is held.
    this.callbacks.drain(this);
  }

  public final void setException(Exception exception) {
    Preconditions.checkNotNull(exception, StringDecoder._se_v1(
            "").intern());
    synchronized (this.lock) {
      this.checkNotComplete();
      this.complete = true;
      this.exception = exception;
    }

    // Every completion path drains after releasing the lock, so each callback queued so far runs
    // through its own executor.
    this.callbacks.drain(this);
  }

  public final void setResult(Object result) {
    synchronized (this.lock) {
      this.checkNotComplete();
      this.complete = true;
      this.result = result;
    }

    this.callbacks.drain(this);
  }

  /**
   * Returns false if the task is already complete; otherwise it sets both complete and canceled,
   * so isComplete is true and isSuccessful is false.
   */
  public final boolean cancelTask() {
    synchronized (this.lock) {
      if (this.complete) {
        return false;
      } else {
        this.complete = true;
        this.canceled = true;
      }
    }

    this.callbacks.drain(this);
    return true;
  }

  /**
   * Like setException, but returns false instead of throwing when the task is already complete;
   * the exception must still be non-null.
   */
  public final boolean trySetException(Exception exception) {
    Preconditions.checkNotNull(exception, StringDecoder._se_v1(
            "").intern());
    synchronized (this.lock) {
      if (this.complete) {
        return false;
      }
      this.complete = true;
      this.exception = exception;
    }

    this.callbacks.drain(this);
    return true;
  }

  /**
   * Returns false without changing state if already complete, so when producers race, only the
   * first call succeeds.
   */
  public final boolean trySetResult(Object result) {
    synchronized (this.lock) {
      if (this.complete) {
        return false;
      } else {
        this.complete = true;
        this.result = result;
      }
    }

    this.callbacks.drain(this);
    return true;
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The RuntimeException return type lets callers write throw sneakyThrow(...). The cast to T is
    // unchecked after erasure, so the original throwable is thrown unchanged and the method never
    // returns.
    throw (T) thrown;
  }
}
