package com.huawei.updatesdk.listener;

import com.huawei.updatesdk.app.support.intent.SafeIntent;

/** The registry of event listeners: keeps them and hands each event to all of them. */
public interface Observer {
    void dispatch(int event, SafeIntent intent);

    void add(EventListener eventListener);

    void remove(EventListener eventListener);
}
