// Stand-in for the push SDK's periodic upload job of event records: hands the records on.
package com.xiaomi.push;

import android.content.Context;

import app.report.ReportManager;

public class RecordFlushJob extends TaskScheduler.Job {
    private final Context context;

    public RecordFlushJob(Context context) {
        this.context = context;
    }

    @Override
    public int getId() {
        return 100886;
    }

    @Override
    public void run() {
        ReportManager.getInstance(context).flushRecords();
    }
}
