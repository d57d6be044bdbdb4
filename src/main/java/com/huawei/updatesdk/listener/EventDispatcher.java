package com.huawei.updatesdk.listener;

import apkmanager.stringen.v1.StringDecoder;

import com.huawei.updatesdk.app.support.intent.SafeIntent;
import com.huawei.updatesdk.logging.UpdateSdkLog;

import java.util.ArrayList;
import java.util.List;

public final class EventDispatcher {

    private static EventDispatcher instance = new EventDispatcher();

    private static Observer dispatcher = new Observer() {
        private final List<EventListener> listeners = new ArrayList<>();

        @Override
        public void dispatch(int event, SafeIntent intent) {
            synchronized (listeners) {
                for (EventListener eventListener : listeners) {
                    eventListener.onEvent(event, intent);
                }
            }

        }

        @Override
        public void add(EventListener eventListener) {
            synchronized (listeners) {
                if (eventListener == null || listeners.contains(eventListener)) {
                    return;
                }

                try {
                    listeners.add(eventListener);
                } catch (UnsupportedOperationException exception) {
                    UpdateSdkLog.error(StringDecoder._se_v1("").intern(),
                            StringDecoder._se_v1("").intern());
                } catch (ClassCastException exception) {
                    UpdateSdkLog.error(StringDecoder._se_v1("").intern(),
                            StringDecoder._se_v1("").intern());
                } catch (IllegalArgumentException exception) {
                    UpdateSdkLog.error(StringDecoder._se_v1("").intern(),
                            StringDecoder._se_v1("").intern());
                }
            }
        }

        @Override
        public void remove(EventListener eventListener) {
            synchronized (listeners) {
                try {
                    listeners.remove(eventListener);
                } catch (UnsupportedOperationException exception) {
                    UpdateSdkLog.error(StringDecoder._se_v1("").intern(),
                            StringDecoder._se_v1("").intern());
                }
            }
        }

    };

    private EventDispatcher() {
    }

    public static Observer getInstance() {
        return dispatcher;
    }

    public static EventDispatcher getDispatcher() {
        return instance;
    }

    public void enqueueFront(SafeIntent intent) {
        dispatcher.dispatch(1, intent);
    }

    public void enqueueBack(SafeIntent intent) {
        dispatcher.dispatch(0, intent);
    }

    public void enqueueUrgent(SafeIntent intent) {
        dispatcher.dispatch(2, intent);
    }
}
