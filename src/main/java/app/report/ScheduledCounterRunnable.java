/*
 * Posted once by scheduleCounterJob to run a CounterFlushJob directly, outside its periodic
 * schedule.
 */
package app.report;

import com.xiaomi.push.CounterFlushJob;

class ScheduledCounterRunnable implements Runnable {
    final ReportManager manager;
    final CounterFlushJob job;

    ScheduledCounterRunnable(ReportManager manager, CounterFlushJob job) {
        this.manager = manager;
        this.job = job;
    }

    @Override
    public void run() {
        this.job.run();
    }
}
