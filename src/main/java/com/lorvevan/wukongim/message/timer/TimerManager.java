/*
 * Schedules named repeating tasks on one shared single-thread executor and keeps each task's
 * future by name, so a later add under that name cancels the earlier task. With one thread, a slow
 * task delays every other one.
 */
package com.lorvevan.wukongim.message.timer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** Runs named tasks at a fixed rate; a task added again under the same name replaces the first. */
public class TimerManager {
    private static final TimerManager INSTANCE = new TimerManager();
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private final Map<String, ScheduledFuture<?>> tasks = new ConcurrentHashMap<>();

    private TimerManager() {
    }

    public static TimerManager getInstance() {
        return INSTANCE;
    }

    public void addTask(String name, Runnable task, long delayMillis, long periodMillis) {
        ScheduledFuture<?> old = tasks.put(name, executor.scheduleAtFixedRate(task, delayMillis, periodMillis, TimeUnit.MILLISECONDS));
        // cancel(false) lets a run already in progress finish instead of interrupting it; the new
        // task is scheduled before this point, so the name never goes without a schedule.
        if (old != null) old.cancel(false);
    }
}
