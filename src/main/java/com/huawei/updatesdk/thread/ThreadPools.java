/*
 * Holds two shared executors for SDK work, each naming its threads with a prefix and a per-pool
 * counter.
 */
package com.huawei.updatesdk.thread;

import apkmanager.stringen.v1.StringDecoder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPools {

    public static final ThreadPoolExecutor normalPool;
    public static final ThreadPoolExecutor backgroundPool;

    static {
        // Two core threads that don't time out. The unbounded queue means no third thread is ever
        // started, so extra tasks wait.
        normalPool = new ThreadPoolExecutor(2, 2, 10, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>()
                , new NamedThreadFactory(StringDecoder._se_v1("").intern()));

        // With no core threads and an unbounded queue, a worker starts only when none is running.
        // Tasks therefore run one at a time, and the idle worker exits after 5 seconds.
        backgroundPool = new ThreadPoolExecutor(0, 2, 5, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>()
                , new NamedThreadFactory(StringDecoder._se_v1("").intern()));
    }

    private static class NamedThreadFactory implements ThreadFactory {
        private final AtomicInteger threadCount = new AtomicInteger();
        private String namePrefix;

        NamedThreadFactory(String namePrefix) {
            this.namePrefix = namePrefix;
        }

        @Override
        public Thread newThread(Runnable r) {
            // Thread numbers start at 1 and rise per factory, so the second thread of a pool ends
            // in 2.
            return new Thread(r, namePrefix + StringDecoder._se_v1("").intern() + (threadCount.incrementAndGet()));
        }
    }
}
