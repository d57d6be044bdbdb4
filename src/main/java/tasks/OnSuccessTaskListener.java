/*
 * Backs onSuccessTask: for every outcome, dispatch hands the finished source task to an
 * OnSuccessTaskRunnable on the given executor. The listener callbacks forward a follow-up task's
 * success, failure or cancellation into the TaskImpl returned to the caller, so this object can be
 * subscribed to the task that the success continuation produces.
 */
package tasks;

import java.util.concurrent.Executor;

final class OnSuccessTaskListener
    implements OnSuccessListener, OnFailureListener, OnCanceledListener, Dispatchable {
  private final Executor executor;
  private final SuccessContinuation successContinuation;
  private final TaskImpl task;

  public OnSuccessTaskListener(
      Executor executor, SuccessContinuation successContinuation, TaskImpl task) {
    this.executor = executor;
    this.successContinuation = successContinuation;
    this.task = task;
  }

  static SuccessContinuation getContinuation(OnSuccessTaskListener listener) {
    return listener.successContinuation;
  }

  @Override
  public final void onCanceled() {
    this.task.cancelTask();
  }

  @Override
  public final void dispatch(Task task) {
    this.executor.execute(new OnSuccessTaskRunnable(this, task));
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
