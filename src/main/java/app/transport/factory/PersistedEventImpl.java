/*
 * Immutable value holding a transport event, its context and its timestamp in milliseconds, as
 * returned by the event store. Equality and hashing cover all three fields, and equals accepts any
 * PersistedEvent by comparing through its getters rather than fields.
 */
package app.transport.factory;

import apkmanager.stringen.v1.StringDecoder;

import app.runtime.TransportContext;
import app.runtime.TransportEvent;

final class PersistedEventImpl extends PersistedEvent {
    private final long eventMillis;
    private final TransportContext transportContext;
    private final TransportEvent event;

    /**
     * Rejects a null context or event with NullPointerException, checking the context first;
     * eventMillis takes any value, including zero or negative.
     */
    PersistedEventImpl(long eventMillis, TransportContext transportContext, TransportEvent event) {
        this.eventMillis = eventMillis;
        if (transportContext == null) {
            throw new NullPointerException(StringDecoder.decode("").intern());
        }
        this.transportContext = transportContext;
        if (event == null) {
            throw new NullPointerException(StringDecoder.decode("").intern());
        }
        this.event = event;
    }

    @Override
    public TransportEvent getEvent() {
        return event;
    }

    @Override
    public long getEventMillis() {
        return eventMillis;
    }

    @Override
    public TransportContext getTransportContext() {
        return transportContext;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PersistedEvent) {
            PersistedEvent other = (PersistedEvent) o;
            if (eventMillis == other.getEventMillis()
                    && transportContext.equals(other.getTransportContext())
                    && event.equals(other.getEvent())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds eventMillis to an int by XORing its high and low 32 bits, then mixes each field by
        // XOR and multiplication by 1000003 (0xf4243 is 1000003 itself); for eventMillis 5 the
        // first step gives 5 ^ 1000003 = 1000006.
        return (((int) (eventMillis ^ eventMillis >>> 32) ^ 0xf4243) * 1000003 ^ transportContext.hashCode()) * 1000003
                ^ event.hashCode();
    }

    @Override
    public String toString() {
        return StringDecoder.decode("").intern() + eventMillis
                + StringDecoder.decode("").intern() + transportContext
                + StringDecoder.decode("").intern() + event
                + StringDecoder.decode("").intern();
    }
}
