/*
 * Posted once by scheduleRecordJob to run a RecordFlushJob directly, outside its periodic
 * schedule.
 */
package app.report;

import com.xiaomi.push.RecordFlushJob;

class ScheduledRecordRunnable implements Runnable {
    final ReportManager manager;
    final RecordFlushJob job;

    ScheduledRecordRunnable(ReportManager manager, RecordFlushJob job) {
        this.manager = manager;
        this.job = job;
    }

    @Override
    public void run() {
        this.job.run();
    }
}
