package tasks;

import java.util.concurrent.Executor;

final class ContinueWithTaskListener implements Dispatchable {
  private final Executor executor;
  private final Continuation continuation;
  private final TaskImpl task;

  public ContinueWithTaskListener(Executor executor, Continuation continuation, TaskImpl task) {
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
  public final void dispatch(Task task) {
    this.executor.execute(new ContinuationRunnable(this, task));
  }
}
