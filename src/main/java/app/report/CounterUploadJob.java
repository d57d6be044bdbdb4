/*
 * One-shot scheduler job with id 100889, the id storeCounter cancels. When it runs, it queues a
 * counter upload on the manager's executor, but only if the pending counter total is above zero.
 */
package app.report;

import com.xiaomi.push.TaskScheduler;

class CounterUploadJob extends TaskScheduler.Job {

    final ReportManager manager;

    CounterUploadJob(ReportManager manager) {
        this.manager = manager;
    }

    @Override
    public int getId() {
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
