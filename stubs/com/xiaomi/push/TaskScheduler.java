// Stand-in for the push SDK's job scheduler: runs a job once (at once or after a delay), or keyed by its id
// once or periodically, on the main looper; a job of an id already scheduled is kept.
package com.xiaomi.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class TaskScheduler {
    private static volatile TaskScheduler instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Integer, Runnable> jobs = new HashMap<>();

    public abstract static class Job implements Runnable {
        public abstract int getId();
    }

    public static TaskScheduler getInstance(Context context) {
        if (instance == null) {
            synchronized (TaskScheduler.class) {
                if (instance == null) {
                    instance = new TaskScheduler();
                }
            }
        }
        return instance;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void postDelayed(Runnable runnable, int delaySeconds) {
        handler.postDelayed(runnable, delaySeconds * 1000L);
    }

    public synchronized void cancel(int id) {
        Runnable scheduled = jobs.remove(id);
        if (scheduled != null) {
            handler.removeCallbacks(scheduled);
        }
    }

    public synchronized boolean schedulePeriodic(Job job, int periodSeconds) {
        if (jobs.containsKey(job.getId())) {
            return false;
        }
        Runnable repeating = new Runnable() {
            @Override
            public void run() {
                job.run();
                synchronized (TaskScheduler.this) {
                    if (jobs.get(job.getId()) == this) {
                        handler.postDelayed(this, periodSeconds * 1000L);
                    }
                }
            }
        };
        jobs.put(job.getId(), repeating);
        handler.postDelayed(repeating, periodSeconds * 1000L);
        return true;
    }

    public synchronized void scheduleOnce(Job job, int delaySeconds) {
        if (jobs.containsKey(job.getId())) {
            return;
        }
        Runnable once = new Runnable() {
            @Override
            public void run() {
                synchronized (TaskScheduler.this) {
                    jobs.remove(job.getId());
                }
                job.run();
            }
        };
        jobs.put(job.getId(), once);
        handler.postDelayed(once, delaySeconds * 1000L);
    }
}
