/*
 * Abstract handle to a single asynchronous result. Callers attach success, failure, cancel or
 * completion listeners, with or without an executor, and chain continuations that each yield a new
 * task. They also query completion, cancellation, and the result or exception. TaskImpl implements
 * it, and there the overloads without an executor deliver on the main thread.
 */
package tasks;

import java.util.concurrent.Executor;

public abstract class Task {
  public Task() {
  }

  public abstract Task addOnCanceledListener(Executor executor, OnCanceledListener listener);

  public abstract Task addOnCompleteListener(OnCompleteListener listener);

  public abstract Task addOnCompleteListener(Executor executor, OnCompleteListener listener);

  public abstract Task addOnFailureListener(OnFailureListener listener);

  public abstract Task addOnFailureListener(Executor executor, OnFailureListener listener);

  public abstract Task addOnSuccessListener(OnSuccessListener listener);

  public abstract Task addOnSuccessListener(Executor executor, OnSuccessListener listener);

  public abstract Task continueWith(Executor executor, Continuation continuation);

  /**
   * The continuation must return a Task, and that task's outcome becomes the outcome of the task
   * returned here.
   */
  public abstract Task continueWithTask(Executor executor, Continuation continuation);

  public abstract Exception getException();

  public abstract Object getResult();

  public abstract Object getResult(Class exceptionType);

  public abstract boolean isCanceled();

  public abstract boolean isComplete();

  public abstract boolean isSuccessful();

  public abstract Task onSuccessTask(SuccessContinuation successContinuation);

  public abstract Task onSuccessTask(Executor executor, SuccessContinuation successContinuation);
}
