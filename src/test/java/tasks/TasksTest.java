/*
 * Exercises a small task library. TaskCompletionSource completes its Task once, listeners run on
 * the main looper unless given an executor, continuations carry results, failures and cancellation
 * down a chain, and Tasks.await blocks a worker thread. Main-thread callbacks are posted, so tests
 * call idleMain before checking them. Listeners given the queue executor land in queued and are
 * run by hand, which shows exactly when each one is dispatched. The seen list records every
 * callback in order.
 */
package tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    private final List<Object> seen = new ArrayList<>();
    private final List<Runnable> queued = new ArrayList<>();
    /**
     * This executor only records what it is given. A test runs the recorded items itself, so it
     * can count dispatches and choose when they run.
     */
    private final Executor queue = queued::add;

    private void idleMain() {
        // Runs the messages posted to the main looper, which is where default-executor listeners
        // and MAIN_THREAD continuations execute.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void completionSourceRunsListenersOnMainThread() {
        TaskCompletionSource source = new TaskCompletionSource();
        Task task = source.getTask();
        // The suffix records whether the listener ran on the main looper, so "r@true" confirms
        // that it did.
        task.addOnSuccessListener(result -> seen.add(result + "@" + (Looper.myLooper() == Looper.getMainLooper())));
        task.addOnCompleteListener(t -> seen.add(t.isSuccessful()));
        task.addOnFailureListener(e -> seen.add(e));
        assertFalse(task.isComplete());

        source.setResult("r");
        // Listeners are posted rather than run inside setResult, so nothing is seen until the
        // looper idles.
        assertTrue(seen.isEmpty());
        idleMain();
        // The failure listener does not run on success, which leaves exactly two entries.
        assertEquals(List.of("r@true", true), seen);

        // A listener added after completion is handed to its executor at once, which shows up as
        // one queued runnable.
        task.addOnSuccessListener(queue, seen::add);
        assertEquals(1, queued.size());
        queued.get(0).run();
        assertEquals("r", seen.get(2));
        assertEquals("r", task.getResult());
    }

    @Test
    public void secondCompletionIsRefused() {
        TaskCompletionSource source = new TaskCompletionSource();
        // Once a result is set, both try methods return false and the first value is kept.
        source.setResult(1);
        assertFalse(source.trySetResult(2));
        assertFalse(source.trySetException(new IOException()));
        try {
            // The non-try form throws IllegalStateException instead of returning false.
            source.setException(new IOException());
            fail();
        } catch (IllegalStateException expected) {
        }
        assertEquals(1, source.getTask().getResult());
        assertNull(source.getTask().getException());

        TaskCompletionSource other = new TaskCompletionSource();
        // The same rule applies when the first completion was an exception.
        assertTrue(other.trySetException(new IOException("x")));
        try {
            other.setResult(3);
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void failureReachesFailureListenersOnly() {
        TaskCompletionSource source = new TaskCompletionSource();
        IOException failure = new IOException("down");
        Task task = source.getTask();
        // Only the failure listener fires. The success listener posts nothing, even after
        // idleMain, so seen holds just the exception.
        task.addOnSuccessListener(seen::add);
        task.addOnFailureListener(queue, seen::add);
        source.setException(failure);
        assertEquals(1, queued.size());
        queued.get(0).run();
        idleMain();
        assertEquals(List.of(failure), seen);
        assertFalse(task.isSuccessful());
        // getResult wraps the failure in a RuntimeException whose cause is the original exception.
        try {
            task.getResult();
            fail();
        } catch (RuntimeException e) {
            assertSame(failure, e.getCause());
        }
        // When the failure matches the given type, getResult(IOException.class) rethrows it
        // unwrapped.
        try {
            task.getResult(IOException.class);
            fail();
        } catch (Exception e) {
            assertSame(failure, e);
        }
    }

    @Test
    public void canceledTaskRunsCanceledListenersAndCancelsItsChain() {
        TaskCompletionSource source = new TaskCompletionSource();
        Task task = source.getTask();
        // Both dependants exist before the cancel, so the cancellation has to flow through to
        // them.
        Task continued = task.continueWith(TaskExecutors.MAIN_THREAD, t -> "never");
        Task next = task.onSuccessTask(value -> Tasks.forResult("never"));
        ((TaskImpl) task).cancelTask();
        task.addOnCanceledListener(queue, () -> seen.add("canceled"));
        task.addOnFailureListener(queue, seen::add);
        // Only the canceled listener is queued. A cancellation does not dispatch failure
        // listeners.
        assertEquals(1, queued.size());
        queued.get(0).run();
        idleMain();
        assertEquals(List.of("canceled"), seen);
        assertTrue(continued.isCanceled());
        assertTrue(next.isCanceled());
        // A canceled task counts as complete, so a later result is refused.
        assertFalse(source.trySetResult(1));
        try {
            // Reading the result of a canceled task throws CancellationException.
            task.getResult();
            fail();
        } catch (CancellationException expected) {
        }
    }

    @Test
    public void continuationsChainResultsAndFailures() {
        TaskCompletionSource source = new TaskCompletionSource();
        Task plusOne = source.getTask().continueWith(TaskExecutors.MAIN_THREAD, t -> (Integer) t.getResult() + 1);
        Task nested = source.getTask().continueWithTask(TaskExecutors.MAIN_THREAD, t -> Tasks.forResult("n" + t.getResult()));
        Task success = source.getTask().onSuccessTask(value -> Tasks.forResult("s" + value));
        // Returning null from an onSuccessTask function fails the derived task with a
        // NullPointerException rather than leaving it pending.
        Task nullTask = source.getTask().onSuccessTask(value -> null);
        source.setResult(1);
        idleMain();
        assertEquals(2, plusOne.getResult());
        assertEquals("n1", nested.getResult());
        assertEquals("s1", success.getResult());
        assertTrue(nullTask.getException() instanceof NullPointerException);

        IOException failure = new IOException("down");
        Task failed = Tasks.forException(failure);
        // getResult throws inside this continuation, yet the derived task's exception is the
        // original failure object itself.
        Task mapped = failed.continueWith(TaskExecutors.MAIN_THREAD, t -> t.getResult());
        // On a failed source the success function is skipped and the failure passes through
        // unchanged, so seen stays empty.
        Task skipped = failed.onSuccessTask(TaskExecutors.MAIN_THREAD, value -> {
            seen.add(value);
            return Tasks.forResult("never");
        });
        // A checked exception thrown in a continuation becomes the derived task's failure, with
        // its message kept.
        Task thrown = Tasks.forResult(1).continueWith(TaskExecutors.MAIN_THREAD, t -> {
            throw new IOException("in continuation");
        });
        idleMain();
        assertSame(failure, mapped.getException());
        assertSame(failure, skipped.getException());
        assertTrue(seen.isEmpty());
        assertEquals("in continuation", thrown.getException().getMessage());
    }

    @Test
    public void awaitBlocksUntilDoneOffTheMainThread() throws Exception {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            TaskCompletionSource source = new TaskCompletionSource();
            // The sleep gives the worker time to block, and the unfinished future shows that await
            // has not returned before setResult.
            Future<Object> waiting = worker.submit(() -> Tasks.await(source.getTask()));
            Thread.sleep(50);
            assertFalse(waiting.isDone());
            source.setResult("done");
            assertEquals("done", waiting.get(5, TimeUnit.SECONDS));

            Task never = new TaskCompletionSource().getTask();
            // A timed await on a task that never completes fails with TimeoutException after 20
            // ms.
            Future<Object> timed = worker.submit(() -> Tasks.await(never, 20, TimeUnit.MILLISECONDS));
            try {
                timed.get(5, TimeUnit.SECONDS);
                fail();
            } catch (ExecutionException e) {
                assertTrue(e.getCause() instanceof TimeoutException);
            }

            IOException failure = new IOException("down");
            // A failed task makes await throw a wrapper around the original failure. That is why
            // two getCause calls are needed: one unwraps the ExecutionException, the other the
            // wrapper.
            Future<Object> failed = worker.submit(() -> Tasks.await(Tasks.forException(failure), 1, TimeUnit.SECONDS));
            try {
                failed.get(5, TimeUnit.SECONDS);
                fail();
            } catch (ExecutionException e) {
                assertSame(failure, e.getCause().getCause());
            }

            // Tasks.call runs the callable on the given executor. With a single-thread executor,
            // its thread name matches that of any other task submitted there.
            Task called = Tasks.call(worker, () -> Thread.currentThread().getName());
            assertEquals(worker.submit(() -> Thread.currentThread().getName()).get(),
                    worker.submit(() -> Tasks.await(called, 5, TimeUnit.SECONDS)).get());
            Task thrown = Tasks.call(worker, () -> {
                throw new IOException("call");
            });
            Future<Object> callFailed = worker.submit(() -> Tasks.await(thrown));
            try {
                callFailed.get(5, TimeUnit.SECONDS);
                fail();
            } catch (ExecutionException e) {
                assertEquals("call", e.getCause().getCause().getMessage());
            }
        } finally {
            worker.shutdownNow();
        }
        // This runs on the test's main thread after the worker is gone. There, await throws
        // IllegalStateException even for a task that has already completed.
        try {
            Tasks.await(Tasks.forResult(1));
            fail();
        } catch (IllegalStateException expected) {
        }
    }
}
