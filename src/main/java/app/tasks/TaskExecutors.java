/*
 * Supplies executors for tasks: each call creates a new background thread pool, and one shared
 * executor posts work to the Android main looper.
 */
package app.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 用于管理Task的所有Executors
 */
public final class TaskExecutors {
    private static final int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * Example with 4 processors: corePoolSize is 5 and maxPoolSize is 9.
     */
    static final int corePoolSize = cpuCount + 1;
    static final int maxPoolSize = (cpuCount * 2) + 1;

    private final Executor mainThreadExecutor;
    private static final TaskExecutors instance = new TaskExecutors();

    public TaskExecutors() {
        mainThreadExecutor = new MainThreadExecutor();
    }

    /**
     * 后台线程池
     */
    public static ExecutorService newBackgroundExecutor() {
        // The LinkedBlockingQueue is unbounded, so ThreadPoolExecutor queues extra tasks instead
        // of starting threads beyond corePoolSize.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        // Idle threads, core threads included, exit after 1 second, so an unused pool ends up with
        // no threads.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    /**
     * 主线程
     */
    public static Executor getMainThreadExecutor() {
        return instance.mainThreadExecutor;
    }

    final static class MainThreadExecutor implements Executor {

        @Override
        public final void execute(Runnable command) {
            // Handler.post always queues the command, so it runs later on the main thread, even
            // when execute is called from the main thread.
            new Handler(Looper.getMainLooper()).post(command);
        }

    }
}
