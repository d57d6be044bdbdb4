// Stand-in for network-common's ContextHolder: the application context that the host sets.
package com.huawei.hms.framework.common;

import android.content.Context;

public class ContextHolder {
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    public static void setAppContext(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }
}
