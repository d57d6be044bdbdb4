/*
 * Executes commands asynchronously on the Android main thread by posting them to a handler built
 * on the main looper.
 */
package tasks;

import android.os.Handler;
import android.os.Looper;

import handler.LooperHandler;

import java.util.concurrent.Executor;

final class MainThreadExecutor implements Executor {
  private final Handler handler = new LooperHandler(Looper.getMainLooper());

  public MainThreadExecutor() {
  }

  @Override
  public final void execute(Runnable command) {
    this.handler.post(command);
  }
}
