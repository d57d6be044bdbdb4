/*
 * Queued onto the manager's executor by CounterUploadJob. It calls uploadCounters on that job's
 * manager.
 */
package app.report;

class CounterUploadRunnable implements Runnable {

    final CounterUploadJob job;

    CounterUploadRunnable(CounterUploadJob job) {
        this.job = job;
    }

    @Override
    public void run() {
        this.job.manager.uploadCounters();
    }
}
