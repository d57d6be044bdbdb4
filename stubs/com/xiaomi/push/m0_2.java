// Stand-in for the push SDK's periodic upload job of event records (obfuscated name): hands the records on.
package com.xiaomi.push;

import android.content.Context;

import app.report.ReportManager;

public class m0_2 extends m_2.a_2 {
    private final Context context;

    public m0_2(Context context) {
        this.context = context;
    }

    @Override
    public int a() {
        return 100886;
    }

    @Override
    public void run() {
        ReportManager.getInstance(context).flushRecords();
    }
}
