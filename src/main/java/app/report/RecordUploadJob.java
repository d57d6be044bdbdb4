package app.report;

import com.xiaomi.push.m_2;

class RecordUploadJob extends m_2.a_2 {

    final ReportManager manager;

    RecordUploadJob(ReportManager manager) {
        this.manager = manager;
    }

    @Override
    public int a() {
        return 100888;
    }

    @Override
    public void run() {
        int records = this.manager.countRecords();
        if (records > 0) {
            this.manager.executor.execute(new RecordUploadRunnable(this));
        }
    }

}
