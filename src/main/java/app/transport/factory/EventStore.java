package app.transport.factory;

import java.io.Closeable;

import app.runtime.TransportContext;
import app.runtime.TransportEvent;

/**
 * An interface to save and load events from some local storage.
 */
public interface EventStore extends Closeable {
    long getNextCallTime(TransportContext transportContext);

    void persistNextCallTime(TransportContext transportContext, long firstContextCallTimeInMillis);

    /**
     * Persists an event into the store.
     *
     * @param event the event to persist.
     */
    PersistedEvent persistEvent(TransportContext context, TransportEvent event);

    Iterable loadEvents(TransportContext context);

    Iterable getAllPersistedEvents();

    /** Returns true if events are available to be loaded via {@link #loadEvents} */
    boolean hasPendingEvents(TransportContext transportContext);

    void markEventsSent(Iterable events);

    void markEventsFailed(Iterable events);

    int cleanUp();
}
