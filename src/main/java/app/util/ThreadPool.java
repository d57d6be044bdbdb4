/*
 * Hands Runnables to LooperThreads, keeping an idle list, a busy list and a per-thread count of
 * tasks handed out. execute picks a busy, idle or new thread, updates the bookkeeping and posts
 * the task. When the task finishes on the worker, runAndRelease posts releaseThread through
 * ViewUtils; releaseThread moves the thread back to idle once its count reaches zero. A cleanup
 * task, posted through ViewUtils every 30 seconds, quits threads idle for more than 30 seconds and
 * stops rescheduling once both lists are empty. The lists and counters have no locking.
 */
package app.util;

import android.os.SystemClock;

import apkmanager.stringen.v1.StringDecoder;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedList;

public class ThreadPool {
    /**
     * Random per pool and placed into each new thread's name, together with a second random
     * number.
     */
    private final int tokenSeed;

    /**
     * Read only by execute's choice of thread: once this many threads are alive and none is idle,
     * a task goes to an existing busy thread.
     */
    private final int maxThreads;
    /**
     * Tasks handed out and not yet released, summed over all threads.
     */
    private int busyCount;
    /**
     * Threads started and not yet quit by cleanup.
     */
    private int activeThreadCount;

    private final LinkedList idleThreads = new LinkedList();                            // Idle threads kept for reuse
    private final HashMap usageCounts = new HashMap();                                  // Usage counts for busy threads
    private final LinkedList busyThreads = new LinkedList();                            // Threads with pending tasks


    public ThreadPool(int maxThreads) {
        this.maxThreads = maxThreads;
        tokenSeed = new SecureRandom().nextInt();
    }


    private boolean cleanupScheduled;
    private final Runnable cleanupTask = new Runnable() {
        @Override
        public void run() {

            // Kill idle threads if they have been idle for too long
            if(!idleThreads.isEmpty()) {
                long now = SystemClock.elapsedRealtime();
                LooperThread thread;
                int count = idleThreads.size();

                for(int i=0; i<count; i++) {
                    thread = (LooperThread) idleThreads.get(i);
                    // A thread is quit when its last execute was more than 30000 ms before now.
                    if(thread.getLastUsedTime() < now - 1000 * 30) {    // Idle for 30 seconds
                        // Kill thread
                        thread.quitLooper();
                        idleThreads.remove(i);
                        activeThreadCount--;
                        // Stepping back makes the loop check the element that shifted into slot i
                        // after the removal.
                        i--;
                        count--;
                    }

                }
            }

            // Check if we still have stuff that needs to be cleaned up
            if(idleThreads.isEmpty() && busyThreads.isEmpty()) {
                cleanupScheduled = false;
            } else {
                // Reschedule
                ViewUtils.postDelayedToMainThread(this, 1000 * 30);
                cleanupScheduled = true;
            }
        }
    };




    private void releaseThread(LooperThread thread) {
        --busyCount;

        // For an untracked thread the count is null, and only busyCount changes.
        Integer usageCount = (Integer) usageCounts.get(thread);
        if(usageCount != null) {
            --usageCount;

            // Example: a thread given three tasks goes 3, 2, 1, 0 over three releases and moves
            // from busy to idle only at zero.
            if(usageCount == 0) {
                usageCounts.remove(thread);
                busyThreads.remove(thread);
                idleThreads.add(thread);
            } else {
                usageCounts.put(thread, usageCount);
            }
        }
    }


    private void runAndRelease(final Runnable runnable, final LooperThread thread) {
        runnable.run();

        // Reuse thread
        ViewUtils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                releaseThread(thread);
            }
        });
    }

    public void execute(final Runnable runnable) {
        LooperThread thread;
        // Reuses a busy thread when one exists and either busyCount/2 ≤ busyThreads.size()
        // (busyCount 5 and two busy threads: 2 ≤ 2) or no thread is idle and the cap is reached.
        // Otherwise it takes an idle thread, or starts a new one if none is idle.
        if(!busyThreads.isEmpty() && ((busyCount / 2 <= busyThreads.size()) || (idleThreads.isEmpty() && activeThreadCount >= maxThreads))) {
            // The head is removed here and added at the tail below, which rotates tasks across the
            // busy threads.
            thread = (LooperThread) busyThreads.remove(0);
        } else {
            if(idleThreads.isEmpty()) {
                // Start another thread
                thread = new LooperThread(StringDecoder._se_v1("").intern() + tokenSeed + StringDecoder._se_v1("").intern() + new SecureRandom().nextInt());
                thread.setPriority(Thread.MAX_PRIORITY);
                ++activeThreadCount;
            } else {
                // Reuse cached thread
                thread = (LooperThread) idleThreads.remove(0);
            }
        }

        // Check if there is a cleanup task scheduled
        if(!cleanupScheduled) {
            ViewUtils.postDelayedToMainThread(cleanupTask, 1000 * 30);
            cleanupScheduled = true;
        }

        // Schedule task
        ++busyCount;
        busyThreads.add(thread);
        Integer usage = (Integer) usageCounts.get(thread);
        if(usage == null) {
            usage = 0;
        }
        // The stored count includes this task, so an untracked thread goes from null to 1.
        usageCounts.put(thread, ++usage);
        final LooperThread currentThread = thread;
        // LooperThread.execute waits until the thread's handler exists, so the first post to a new
        // thread can block briefly.
        thread.execute(new Runnable() {
            @Override
            public void run() {
                runAndRelease(runnable, currentThread);
            }
        });
    }
}
