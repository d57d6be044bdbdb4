package com.huawei.updatesdk.listener;

import com.huawei.updatesdk.app.support.intent.SafeIntent;

/** Hears the update SDK's events (download progress and state, install state). */
public interface EventListener {
    void onEvent(int event, SafeIntent intent);
}
