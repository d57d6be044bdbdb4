/*
 * Keeps one process-wide holder of the application context, created by the first init call and
 * returned by getInstance, which yields null until init has run.
 */
package com.huawei.updatesdk.app.context;

import android.content.Context;

public class AppContextHolder {
    private static AppContextHolder instance;
    private static final Object instanceLock = new Object();
    private Context context;

    public AppContextHolder(Context context) {
        // Keeping the application context rather than the passed one avoids holding on to an
        // activity; a null argument throws here.
        this.context = context.getApplicationContext();
    }

    public static void init(Context context) {
        synchronized (instanceLock) {
            // Later init calls are ignored, so the first context wins.
            if (instance == null) {
                instance = new AppContextHolder(context);
            }
        }
    }

    public static AppContextHolder getInstance() {
        synchronized (instanceLock) {
            return instance;
        }
    }

    public Context getContext() {
        return this.context;
    }

    public String getFilesDirPath() {
        // Falls back to an empty string when there is no context or files directory.
        return (this.context == null || this.context.getFilesDir() == null) ? "" : this.context.getFilesDir().getAbsolutePath();
    }
}
