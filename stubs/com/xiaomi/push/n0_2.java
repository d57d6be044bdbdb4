// Stand-in for the push SDK's periodic upload job of counters (obfuscated name): hands the counters on.
package com.xiaomi.push;

import android.content.Context;

import app.report.ReportManager;

public class n0_2 extends m_2.a_2 {
    private final Context context;

    public n0_2(Context context) {
        this.context = context;
    }

    @Override
    public int a() {
        return 100887;
    }

    @Override
    public void run() {
        ReportManager.getInstance(context).flushCounters();
    }
}
