/*
 * Queued onto the manager's executor by RecordUploadJob. It calls uploadRecords on that job's
 * manager.
 */
package app.report;

class RecordUploadRunnable implements Runnable {

    final RecordUploadJob job;

    RecordUploadRunnable(RecordUploadJob job) {
        this.job = job;
    }

    @Override
    public void run() {
        this.job.manager.uploadRecords();
    }
}
