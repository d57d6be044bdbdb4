/*
 * Backs continueWithTask: when the source task finishes, dispatch runs the continuation on the
 * given executor through ContinueWithTaskRunnable, whatever the outcome. The same object then
 * listens to the task that the continuation returned. Its success, failure and cancel callbacks
 * copy that outcome into the TaskImpl handed back to the caller.
 */
package tasks;

import java.util.concurrent.Executor;

final class ContinueWithTaskListener
    implements OnSuccessListener, OnFailureListener, OnCanceledListener, Dispatchable {
  private final Executor executor;
  private final Continuation continuation;
  private final TaskImpl task;

  public ContinueWithTaskListener(
      Executor executor, Continuation continuation, TaskImpl task) {
    this.executor = executor;
    this.continuation = continuation;
    this.task = task;
  }

  static Continuation getContinuation(ContinueWithTaskListener listener) {
    return listener.continuation;
  }

  static TaskImpl getTask(ContinueWithTaskListener listener) {
    return listener.task;
  }

  @Override
  public final void onCanceled() {
    this.task.cancelTask();
  }

  @Override
  public final void dispatch(Task task) {
    this.executor.execute(new ContinueWithTaskRunnable(this, task));
  }

  @Override
  public final void onFailure(Exception e) {
    this.task.setException(e);
  }

  @Override
  public final void onSuccess(Object result) {
    this.task.setResult(result);
  }
}
