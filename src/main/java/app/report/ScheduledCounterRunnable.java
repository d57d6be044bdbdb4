package app.report;

import com.xiaomi.push.n0_2;

class ScheduledCounterRunnable implements Runnable {
    final ReportManager manager;
    final n0_2 job;

    ScheduledCounterRunnable(ReportManager manager, n0_2 job) {
        this.manager = manager;
        this.job = job;
    }

    @Override
    public void run() {
        this.job.run();
    }
}
