// Stand-in for HMS push's PushClient: the client a push task runs for; only its context is used.
package com.huawei.hms.aaid.task;

import android.content.Context;

public class PushClient {
    private final Context context;

    public PushClient(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
