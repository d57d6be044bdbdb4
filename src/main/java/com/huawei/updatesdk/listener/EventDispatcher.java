package com.huawei.updatesdk.listener;

import apkmanager.stringen.v1.StringDecoder;

import com.huawei.updatesdk.app.intent.SafeIntent2;
import com.huawei.updatesdk.base.core.logging.support.log.Logger2;

import java.util.ArrayList;
import java.util.List;

public final class EventDispatcher {

    private static EventDispatcher instance = new EventDispatcher();

    private static Observer dispatcher = new Observer() {
        private final List<EventListener> listeners = new ArrayList<>();

        @Override
        public void dispatch(int event, SafeIntent2 intent) {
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
                    Logger2.error(StringDecoder._se_v1("").intern(),
                            StringDecoder._se_v1("").intern());
                } catch (ClassCastException exception) {
                    Logger2.error(StringDecoder._se_v1("").intern(),
                            StringDecoder._se_v1("").intern());
                } catch (IllegalArgumentException exception) {
                    Logger2.error(StringDecoder._se_v1("").intern(),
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
                    Logger2.error(StringDecoder._se_v1("").intern(),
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

    public void enqueueFront(SafeIntent2 intent) {
        dispatcher.dispatch(1, intent);
    }

    public void enqueueBack(SafeIntent2 intent) {
        dispatcher.dispatch(0, intent);
    }

    public void enqueueUrgent(SafeIntent2 intent) {
        dispatcher.dispatch(2, intent);
    }
}
