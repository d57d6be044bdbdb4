/*
 * Runs a Callable and completes the given task with its return value or with the thrown exception;
 * throwables that are not Exceptions, such as errors, are wrapped in a RuntimeException first.
 */
package tasks;

import java.util.concurrent.Callable;

final class CallableRunnable implements Runnable {
  final TaskImpl task;
  final Callable callable;

  CallableRunnable(TaskImpl task, Callable callable) {
    this.task = task;
    this.callable = callable;
  }

  @Override
  public final void run() {
    try {
      this.task.setResult(this.callable.call());
    } catch (Exception e) {
      this.task.setException(e);
    } catch (Throwable e) {
      this.task.setException(new RuntimeException(e));
    }
  }
}
