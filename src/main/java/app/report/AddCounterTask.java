/*
 * Runnable that passes one counter entry to ReportManager.storeCounter once the manager's
 * single-thread executor runs it.
 */
package app.report;

import reportdata.CacheEntry;

class AddCounterTask implements Runnable {

    final ReportManager manager;

    final CacheEntry counter;

    AddCounterTask(ReportManager manager, CacheEntry counter) {
        this.manager = manager;
        this.counter = counter;
    }

    @Override
    public void run() {
        this.manager.storeCounter(this.counter);
    }
}
