package app.report;

import com.xiaomi.push.m0_2;

class ScheduledRecordRunnable implements Runnable {
    final ReportManager manager;
    final m0_2 job;

    ScheduledRecordRunnable(ReportManager manager, m0_2 job) {
        this.manager = manager;
        this.job = job;
    }

    @Override
    public void run() {
        this.job.run();
    }
}
