/*
 * Lets a thread wait for a task by counting down a one-shot latch from the success, failure or
 * cancel callback; await blocks until that happens, or until the timeout for the timed variant.
 */
package tasks;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

final class BlockingListener implements CompletionListener {
  private final CountDownLatch latch = new CountDownLatch(1);

  /**
   * The marker argument is ignored; Tasks passes null.
   */
  BlockingListener(ConstructorMarker marker) {
  }

  @Override
  public final void onCanceled() {
    this.latch.countDown();
  }

  public final void await() throws InterruptedException {
    this.latch.await();
  }

  public final boolean await(long timeout, TimeUnit unit) throws InterruptedException {
    return this.latch.await(timeout, unit);
  }

  @Override
  public final void onFailure(Exception e) {
    this.latch.countDown();
  }

  @Override
  public final void onSuccess(Object o) {
    this.latch.countDown();
  }
}
