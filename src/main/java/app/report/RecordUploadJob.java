/*
 * One-shot scheduler job with id 100888, the id storeRecord cancels. When it runs, it queues a
 * record upload on the manager's executor, but only if at least one record is pending.
 */
package app.report;

import com.xiaomi.push.TaskScheduler;

class RecordUploadJob extends TaskScheduler.Job {

    final ReportManager manager;

    RecordUploadJob(ReportManager manager) {
        this.manager = manager;
    }

    @Override
    public int getId() {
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
