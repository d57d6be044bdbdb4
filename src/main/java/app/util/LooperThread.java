/*
 * Runs a thread with its own Looper so that other threads can post Runnables to it. run() prepares
 * the looper, creates the Handler on this thread, opens a latch and then loops. postWithDelay
 * waits on that latch, so posting right after construction is allowed. A thread built with start
 * set to false must be started before anything is posted. Messages reaching the handler go to
 * onMessage.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.concurrent.CountDownLatch;

class LooperThread extends Thread {
    private long lastUsedTime;
    /**
     * Volatile because run() writes it on the looper thread while posting threads read it.
     */
    private volatile Handler handler = null;
    /**
     * Counted down once, in run(), after the handler exists.
     */
    private final CountDownLatch readyLatch = new CountDownLatch(1);

    public LooperThread(String name) {
        this(name, true);
    }

    public LooperThread(String name, boolean start) {
        setName(name);
        if(start) {
            start();
        }
    }

    public long getLastUsedTime() {
        return lastUsedTime;
    }

    /**
     * Override this to receive messages
     */
    public void onMessage(Message message) {}


    /**
     * Execute runnable on this thread
     */
    public boolean execute(Runnable runnable) {
        // Only execute stamps this time, so idle checks see the last execute call and not direct
        // postWithDelay calls.
        lastUsedTime = SystemClock.elapsedRealtime();
        return postWithDelay(runnable, 0);
    }

    public boolean postWithDelay(Runnable runnable, long delay) {
        try {
            // Blocks until run() has created the handler.
            readyLatch.await();
        } catch (Exception ignore) {}

        // A zero or negative delay posts for immediate handling.
        if(delay <= 0) {
            return handler.post(runnable);
        }

        return handler.postDelayed(runnable, delay);
    }

    public void quitLooper() {
        // Looper.quit ends loop() without handling the messages still queued.
        handler.getLooper().quit();
    }

    @Override
    public void run() {
        // Prepare a looper for this thread
        Looper.prepare();
        // Created after Looper.prepare, the no-argument Handler binds to this thread's looper.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                onMessage(msg);
            }
        };

        // Ready to receive messages
        readyLatch.countDown();

        // Begin message loop
        Looper.loop();
    }
}
