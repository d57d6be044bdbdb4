/*
 * Covers TaskImpl's listener dispatch and once-only completion, Tasks.callAsync together with
 * Tasks.await across threads, and the main-thread executor. Listeners added without an executor
 * run inline when the task completes, and those with one are passed to it as Runnables. In these
 * tests the first completion wins: later setResult or setException calls leave the outcome
 * unchanged. Listeners added after completion run at once with the stored outcome.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import taskapi.Task;

@RunWith(RobolectricTestRunner.class)
public class TaskImplTest {
    /**
     * Collects listener calls. JUnit makes a new instance per test method, so each test starts
     * with an empty list.
     */
    private final List<Object> seen = new ArrayList<>();

    @Test
    public void resultReachesListenersThroughDispatchers() {
        TaskImpl task = new TaskImpl();
        List<Runnable> queued = new ArrayList<>();
        // An executor that only queues, so the test can show the listener waits until its Runnable
        // is run.
        Executor queue = queued::add;
        task.addOnSuccessListener(seen::add);
        task.addOnCompleteListener(t -> seen.add(t.isSuccessful()));
        task.addOnFailureListener(seen::add);
        task.addOnSuccessListener(queue, result -> seen.add("queued " + result));

        task.setResult("r");
        // The inline listeners ran in registration order: the success listener got "r" and the
        // complete listener saw true. The failure listener was not called, and the executor-bound
        // listener is still queued.
        assertEquals(List.of("r", true), seen);
        assertEquals(1, queued.size());
        queued.get(0).run();
        assertEquals("queued r", seen.get(2));

        // The task has already completed, so neither call changes the result "r".
        task.setResult("second");
        task.setException(new IOException());
        assertEquals("r", task.getResult());
        task.addOnSuccessListener(result -> seen.add("late " + result));
        assertEquals("late r", seen.get(3));
    }

    @Test
    public void exceptionReachesFailureListenersOnly() {
        TaskImpl task = new TaskImpl();
        IOException failure = new IOException("down");
        task.addOnSuccessListener(seen::add);
        task.setException(failure);
        task.addOnFailureListener(seen::add);
        task.addOnCompleteListener(t -> seen.add(t.getException()));
        // The success listener never fires. The failure listener added after completion fires at
        // once, and the complete listener sees the same exception.
        assertEquals(List.of(failure, failure), seen);
        assertFalse(task.isSuccessful());
        assertFalse(task.isCancelled());
        try {
            // getResult on a failed task throws a RuntimeException whose cause is the original
            // exception.
            task.getResult();
            fail();
        } catch (RuntimeException e) {
            assertSame(failure, e.getCause());
        }
    }

    @Test
    public void callAsyncCompletesFromCallableAndAwaitWaits() throws Exception {
        ExecutorService background = TaskExecutors.newBackgroundExecutor();
        try {
            CountDownLatch release = new CountDownLatch(1);
            // The latch holds the callable back, so await can be seen blocking.
            Task task = new Tasks().callAsync(background, () -> {
                release.await();
                return Looper.myLooper() == Looper.getMainLooper() ? "main" : "background";
            });
            Future<Object> waiting = background.submit(() -> Tasks.await(task));
            // The 50 ms pause gives await time to block, and the future must still be pending
            // afterwards.
            Thread.sleep(50);
            assertFalse(waiting.isDone());
            release.countDown();
            // The value shows the callable ran off the main looper, on the background executor.
            assertEquals("background", waiting.get(5, TimeUnit.SECONDS));
            assertTrue(task.isSuccessful());

            Task failed = new Tasks().callAsync(background, () -> {
                throw new IOException("call");
            });
            Future<Object> failing = background.submit(() -> Tasks.await(failed));
            try {
                failing.get(5, TimeUnit.SECONDS);
                fail();
            } catch (ExecutionException e) {
                // ExecutionException wraps the exception await threw, and that exception's cause
                // is the callable's IOException.
                assertEquals("call", e.getCause().getCause().getMessage());
            }

            background.shutdown();
            // After shutdown the executor rejects new work. callAsync reports the rejection as a
            // failed task instead of throwing.
            Task refused = new Tasks().callAsync(background, () -> "never");
            assertTrue(refused.getException() != null);
        } finally {
            // shutdownNow in finally stops the threads even when an assertion fails.
            background.shutdownNow();
        }
    }

    @Test
    public void mainThreadExecutorPostsToMainLooper() throws Exception {
        // The post comes from a thread other than the main one. The Runnable is queued on the main
        // looper rather than run inline.
        Thread caller = new Thread(() -> TaskExecutors.getMainThreadExecutor()
                .execute(() -> seen.add(Looper.myLooper() == Looper.getMainLooper())));
        caller.start();
        caller.join();
        assertTrue(seen.isEmpty());
        // Robolectric's main looper runs queued work only when idled, so seen stays empty until
        // this call.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true), seen);
    }
}
