package tasks;

import java.util.concurrent.Executor;

final class ContinueWithListener implements Dispatchable {
  private final Executor executor;
  private final Continuation continuation;
  private final TaskImpl task;

  public ContinueWithListener(Executor executor, Continuation continuation, TaskImpl task) {
    this.executor = executor;
    this.continuation = continuation;
    this.task = task;
  }

  static Continuation getContinuation(ContinueWithListener listener) {
    return listener.continuation;
  }

  static TaskImpl getTask(ContinueWithListener listener) {
    return listener.task;
  }

  @Override
  public final void dispatch(Task task) {
    this.executor.execute(new ContinueWithRunnable(this, task));
  }
}
