// Stand-in for the push SDK's job scheduler (obfuscated name): runs a job once (at once or after a delay), or keyed by its id
// once or periodically, on the main looper; a job of an id already scheduled is kept.
package com.xiaomi.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class m_2 {
    private static volatile m_2 instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Integer, Runnable> jobs = new HashMap<>();

    public abstract static class a_2 implements Runnable {
        public abstract int a();
    }

    public static m_2 c(Context context) {
        if (instance == null) {
            synchronized (m_2.class) {
                if (instance == null) {
                    instance = new m_2();
                }
            }
        }
        return instance;
    }

    public void g(Runnable runnable) {
        handler.post(runnable);
    }

    public void h(Runnable runnable, int delaySeconds) {
        handler.postDelayed(runnable, delaySeconds * 1000L);
    }

    public synchronized void i(int id) {
        Runnable scheduled = jobs.remove(id);
        if (scheduled != null) {
            handler.removeCallbacks(scheduled);
        }
    }

    public synchronized boolean k(a_2 job, int periodSeconds) {
        if (jobs.containsKey(job.a())) {
            return false;
        }
        Runnable repeating = new Runnable() {
            @Override
            public void run() {
                job.run();
                synchronized (m_2.this) {
                    if (jobs.get(job.a()) == this) {
                        handler.postDelayed(this, periodSeconds * 1000L);
                    }
                }
            }
        };
        jobs.put(job.a(), repeating);
        handler.postDelayed(repeating, periodSeconds * 1000L);
        return true;
    }

    public synchronized void m(a_2 job, int delaySeconds) {
        if (jobs.containsKey(job.a())) {
            return;
        }
        Runnable once = new Runnable() {
            @Override
            public void run() {
                synchronized (m_2.this) {
                    jobs.remove(job.a());
                }
                job.run();
            }
        };
        jobs.put(job.a(), once);
        handler.postDelayed(once, delaySeconds * 1000L);
    }
}
