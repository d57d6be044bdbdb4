/*
 * Keeps one process-wide list of callbacks and runs each on the caller's thread when
 * notifyHostChanged is called. The copy-on-write list lets listeners be added during a
 * notification without breaking the loop.
 */
package app.domain;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Tells who builds API clients that the API host has changed. */
public final class HostNotifier {
    private static final HostNotifier INSTANCE = new HostNotifier();
    private final List<Runnable> listeners = new CopyOnWriteArrayList<>();

    private HostNotifier() {
    }

    public static HostNotifier getInstance() {
        return INSTANCE;
    }

    public void addListener(Runnable listener) {
        listeners.add(listener);
    }

    public void notifyHostChanged() {
        for (Runnable listener : listeners) listener.run();
    }
}
