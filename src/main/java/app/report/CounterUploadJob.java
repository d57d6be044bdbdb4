package app.report;

import com.xiaomi.push.m_2;

class CounterUploadJob extends m_2.a_2 {

    final ReportManager manager;

    CounterUploadJob(ReportManager manager) {
        this.manager = manager;
    }

    @Override
    public int a() {
        return 100889;
    }

    @Override
    public void run() {
        int counters = this.manager.countCounters();
        if (counters > 0) {
            this.manager.executor.execute(new CounterUploadRunnable(this));
        }
    }

}
