/*
 * Helpers for Task. await blocks on a latch that a Waiter listener releases. callAsync runs a
 * Callable on an executor and exposes the outcome as a Task. checkNotMainThread rejects calls made
 * on the main looper.
 */
package app.tasks;

import android.os.Looper;

import taskapi.OnFailureListener;
import taskapi.OnSuccessListener;
import taskapi.Task;
import taskapi.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class Tasks {

    /**
     * Returns the result on success and otherwise throws ExecutionException wrapping
     * getException(). With TaskImpl, a task that completes between isComplete and the
     * registrations dispatches to Waiter at once, so the latch is still released.
     */
    public static Object await(Task source) throws ExecutionException, InterruptedException {
        if (!source.isComplete()) {
            Waiter waiter = new Waiter();
            source.addOnSuccessListener(waiter);
            source.addOnFailureListener(waiter);
            waiter.latch.await();
        }
        if (source.isSuccessful()) {
            return source.getResult();
        }
        throw new ExecutionException(source.getException());
    }

    /**
     * Throws IllegalStateException, with method as the message, only on the main looper's thread;
     * a thread without a looper passes.
     */
    public static void checkNotMainThread(String method) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(method);
        }
    }

    /**
     * An exception from the callable becomes the task's exception. If execute itself throws, for
     * example by rejecting the runnable, the task fails with that exception instead.
     */
    public final Task callAsync(Executor executor, final Callable callable) {
        final TaskCompletionSource source = new TaskCompletionSource();
        try {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        source.setResult(callable.call());
                    } catch (Exception e) {
                        source.setException(e);
                    }
                }
            });
        } catch (Exception e) {
            source.setException(e);
        }
        return source.getTask();
    }

    public static final class Waiter implements OnFailureListener, OnSuccessListener {
        /**
         * A count of 1, so whichever callback arrives first releases await.
         */
        public final CountDownLatch latch = new CountDownLatch(1);

        @Override
        public final void onFailure(Exception e) {
            latch.countDown();
        }

        @Override
        public final void onSuccess(Object obj) {
            latch.countDown();
        }

    }
}
