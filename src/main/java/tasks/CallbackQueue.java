/*
 * Holds a task's pending callbacks and hands each one the finished task once, because drain
 * removes each entry from the queue as it dispatches it.
 */
package tasks;

import java.util.ArrayDeque;
import java.util.Queue;

final class CallbackQueue {
  private Queue queue;
  private boolean draining;

  private final Object lock = new Object();

  CallbackQueue() {
  }

  public final void add(Dispatchable callback) {
    synchronized (this.lock) {
      if (queue == null) {
        queue = new ArrayDeque();
      }
      queue.add(callback);
    }
  }

  // Hands every queued callback the task; only one thread drains at a time.
  public final void drain(Task task) {
    Dispatchable callback;
    synchronized (lock) {
      // A null queue means nothing was ever added; a drain already running picks up newly added
      // callbacks because its loop polls until the queue is empty.
      if (queue == null || draining) {
        return;
      }
      draining = true;
    }

    while (true) {
      synchronized (lock) {
        callback = (Dispatchable) queue.poll();
        if (callback == null) {
          draining = false;
          return;
        }
      }

      // Dispatch runs outside the lock so other threads can add callbacks meanwhile.
      callback.dispatch(task);
    }
  }
}
