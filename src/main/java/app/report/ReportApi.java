/*
 * Static entry points to the reporting layer. Each call resolves the ReportManager singleton for
 * the context and forwards to it. start supplies the config and the two stores. Records or
 * counters added before start are dropped, because storeRecord and storeCounter do nothing while
 * the stores are unset. Null records, counters and configs are ignored.
 */
package app.report;

import android.content.Context;

import apkmanager.stringen.v1.StringDecoder;

import app.stats.cache.CounterStore;
import app.stats.cache.RecordStore;

import com.xiaomi.push.ProcessNames;

import logging.AppLogger;

import reportdata.CacheEntry;
import reportdata.PendingItem;
import reportdata.ReportConfig;

public abstract class ReportApi {

    public static void start(Context context, ReportConfig config, RecordStore recordStore, CounterStore counterStore) {
        AppLogger.info(StringDecoder._se_v1("").intern() + ProcessNames.getProcessName(context) + StringDecoder._se_v1("").intern() + android.os.Process.myPid() + StringDecoder._se_v1("").intern() + Thread.currentThread().getId());
        ReportManager.getInstance(context).init(config, recordStore, counterStore);

        // Every process initialises the manager, but only the main process registers the periodic
        // flush jobs.
        if (ProcessNames.isMainProcess(context)) {
            AppLogger.info("");
            ReportManager.getInstance(context).scheduleJobs();
        }
    }

    public static void addRecord(Context context, PendingItem record) {
        if (record != null) {
            ReportManager.getInstance(context).addRecord(record);
        }
    }

    public static void addCounter(Context context, CacheEntry counter) {
        if (counter != null) {
            ReportManager.getInstance(context).addCounter(counter);
        }
    }

    public static void updateConfig(Context context, ReportConfig config) {
        if (config == null) {
            return;
        }
        // The manager compares these four values with its current config and reschedules only the
        // kinds that changed.
        ReportManager.getInstance(context).updateConfig(
                config.isRecordEnabled(),
                config.isCounterEnabled(),
                config.getRecordInterval(),
                config.getCounterInterval());
    }

}
