package app.report;

import android.content.Context;

import apkmanager.stringen.v1.StringDecoder;

import app.stats.cache.PendingMapLoader;
import app.stats.cache.PendingMapSetter;

import com.xiaomi.push.ProcessNames;

import logging.Logger2;

import reportdata.CacheEntry;
import reportdata.PendingItem;
import reportdata.ReportConfig;

public abstract class ReportApi {

    public static void start(Context context, ReportConfig config, PendingMapSetter storeS, PendingMapLoader storeL) {
        Logger2.info(StringDecoder._se_v1("").intern() + ProcessNames.getProcessName(context) + StringDecoder._se_v1("").intern() + android.os.Process.myPid() + StringDecoder._se_v1("").intern() + Thread.currentThread().getId());
        ReportManager.getInstance(context).init(config, storeS, storeL);

        if (ProcessNames.isMainProcess(context)) {
            Logger2.info("");
            ReportManager.getInstance(context).scheduleJobs();
        }
    }

    public static void addRecord(Context context, PendingItem e) {
        if (e != null) {
            ReportManager.getInstance(context).addRecord(e);
        }
    }

    public static void addCounter(Context context, CacheEntry e) {
        if (e != null) {
            ReportManager.getInstance(context).addCounter(e);
        }
    }

    public static void updateConfig(Context context, ReportConfig config) {
        if (config == null) {
            return;
        }
        ReportManager.getInstance(context).updateConfig(
                config.isRecordEnabled(),
                config.isCounterEnabled(),
                config.getRecordInterval(),
                config.getCounterInterval());
    }

}
