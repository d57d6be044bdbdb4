/*
 * Holds one event: its transport name, its time in milliseconds and its payload bytes. Events
 * compare by content, so two events whose bytes are equal are equal even when they are different
 * arrays.
 */
package app.runtime;

import java.util.Arrays;
import java.util.Objects;

/** An event to send: the name of its transport, its time and its encoded payload. */
public final class TransportEvent {
    private final String transportName;
    private final long eventMillis;
    private final byte[] payload;

    public TransportEvent(String transportName, long eventMillis, byte[] payload) {
        this.transportName = Objects.requireNonNull(transportName);
        this.eventMillis = eventMillis;
        this.payload = Objects.requireNonNull(payload);
    }

    public String getTransportName() {
        return transportName;
    }

    public long getEventMillis() {
        return eventMillis;
    }

    public byte[] getPayload() {
        // Returns the stored array itself, so changing its bytes changes this event's equality and
        // hash.
        return payload;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TransportEvent)) {
            return false;
        }
        TransportEvent other = (TransportEvent) o;
        // Arrays.equals compares the payload bytes; a plain equals on arrays would compare only
        // references.
        return transportName.equals(other.transportName) && eventMillis == other.eventMillis
                && Arrays.equals(payload, other.payload);
    }

    @Override
    public int hashCode() {
        // The hash combines the same three fields that equals compares, so equal events hash
        // alike.
        return (transportName.hashCode() * 31 + Long.hashCode(eventMillis)) * 31 + Arrays.hashCode(payload);
    }
}
