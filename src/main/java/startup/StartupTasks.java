/*
 * Collects start-up tasks from any thread and runs the ones queued when run is called.
 */
package startup;

import java.util.ArrayList;
import java.util.List;

/** Tasks queued for start-up, run once off the main thread by AppContext.init. */
public class StartupTasks {
    private final List<Runnable> tasks = new ArrayList<>();

    private StartupTasks() {
    }

    public static StartupTasks getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public synchronized void add(Runnable task) {
        tasks.add(task);
    }

    public void run() {
        List<Runnable> pending;
        synchronized (this) {
            // Copying and then clearing under the lock lets the tasks run without holding it, so a
            // task may queue more work; tasks added that way wait for the next run.
            pending = new ArrayList<>(tasks);
            tasks.clear();
        }
        for (Runnable task : pending) task.run();
    }

    private static abstract class SingletonHolder {
        static final StartupTasks INSTANCE = new StartupTasks();
    }
}
