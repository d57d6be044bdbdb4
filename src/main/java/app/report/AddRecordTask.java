/*
 * Runnable that passes one pending record to ReportManager.storeRecord once the manager's
 * single-thread executor runs it.
 */
package app.report;

import reportdata.PendingItem;

class AddRecordTask implements Runnable {

    final ReportManager manager;
    final PendingItem record;

    AddRecordTask(ReportManager manager, PendingItem record) {
        this.manager = manager;
        this.record = record;
    }

    @Override
    public void run() {
        this.manager.storeRecord(this.record);
    }
}
