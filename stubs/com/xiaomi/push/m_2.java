// Stand-in for the push SDK's job scheduler (obfuscated name m_2): g runs a job once on the scheduler's own worker thread.
package com.xiaomi.push;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class m_2 {
    private static volatile m_2 instance;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    private m_2(Context context) {
    }

    public static m_2 c(Context context) {
        if (instance == null) {
            synchronized (m_2.class) {
                if (instance == null) {
                    instance = new m_2(context);
                }
            }
        }
        return instance;
    }

    public void g(Runnable job) {
        this.worker.execute(job);
    }
}
