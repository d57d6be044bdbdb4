/*
 * Shared executors: main-thread delivery is public, and synchronous direct execution is
 * package-private.
 */
package tasks;

import java.util.concurrent.Executor;

public abstract class TaskExecutors {
  public static final Executor MAIN_THREAD = new MainThreadExecutor();
  static final Executor DIRECT_EXECUTOR = new DirectExecutor();
}
