// Stand-in for the push SDK's periodic upload job of counters: hands the counters on.
package com.xiaomi.push;

import android.content.Context;

import app.report.ReportManager;

public class CounterFlushJob extends TaskScheduler.Job {
    private final Context context;

    public CounterFlushJob(Context context) {
        this.context = context;
    }

    @Override
    public int getId() {
        return 100887;
    }

    @Override
    public void run() {
        ReportManager.getInstance(context).flushCounters();
    }
}
