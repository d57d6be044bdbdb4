/*
 * Fans download and install events out to registered listeners. The singleton's dispatch methods
 * tag each intent with an event code (0 status, 1 progress, 2 install state) and pass it to one
 * shared observer. The observer guards its listener list with the list's own lock, so registration
 * and dispatch from different threads don't interleave.
 */
package com.huawei.updatesdk.listener;

import apkmanager.stringen.v1.StringDecoder;

import com.huawei.updatesdk.app.support.intent.SafeIntent;
import com.huawei.updatesdk.logging.UpdateSdkLog;

import java.util.ArrayList;
import java.util.List;

public final class EventDispatcher {

    private static EventDispatcher instance = new EventDispatcher();

    private static Observer observer = new Observer() {
        // Listeners are called while this lock is held. A callback that adds or removes a listener
        // changes the list mid-loop, and ArrayList's iterator then throws
        // ConcurrentModificationException.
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
                // Null and already registered listeners are ignored, so each listener receives an
                // event once.
                if (eventListener == null || listeners.contains(eventListener)) {
                    return;
                }

                // A failed add is logged and the listener stays unregistered.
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
                    // Removes the first equal entry; an unknown or null listener leaves the list
                    // unchanged.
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

    public static Observer getObserver() {
        return observer;
    }

    public static EventDispatcher getInstance() {
        return instance;
    }

    public void dispatchDownloadProgress(SafeIntent intent) {
        observer.dispatch(1, intent);
    }

    public void dispatchDownloadStatus(SafeIntent intent) {
        observer.dispatch(0, intent);
    }

    public void dispatchInstallState(SafeIntent intent) {
        observer.dispatch(2, intent);
    }
}
