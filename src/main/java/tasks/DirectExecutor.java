/*
 * Runs each command immediately on the calling thread.
 */
package tasks;

import java.util.concurrent.Executor;

final class DirectExecutor implements Executor {
  DirectExecutor() {}

  @Override
  public final void execute(Runnable command) {
    command.run();
  }
}
