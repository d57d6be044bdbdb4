// Stand-in for network-common's HianalyticsHelper (an analytics service, not rebuilt): no analytics seed,
// so reporting without one is off; an event that is sent anyway goes to the log.
package com.huawei.hms.framework.common.hianalytics;

import android.content.Context;

import com.huawei.hms.framework.common.ExecutorsUtils;
import com.huawei.hms.framework.common.Logger;

import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;

public class HianalyticsHelper {
    private static final HianalyticsHelper INSTANCE = new HianalyticsHelper();

    private final ExecutorService reportExecutor = ExecutorsUtils.newCachedThreadPool("report");

    public static HianalyticsHelper getInstance() {
        return INSTANCE;
    }

    public boolean isEnableReportNoSeed(Context context) {
        return false;
    }

    public ExecutorService getReportExecutor() {
        return reportExecutor;
    }

    public void onEvent(LinkedHashMap<String, String> data, String eventId) {
        Logger.i("Hianalytics", "event %s: %s", eventId, data);
    }
}
