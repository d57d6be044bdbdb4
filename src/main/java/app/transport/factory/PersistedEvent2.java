package app.transport.factory;

import apkmanager.stringen.v1.StringDecoder;

import app.runtime.TransportContext;
import app.runtime.TransportEvent;

final class PersistedEvent2 extends PersistedEvent {
    private final long eventMillis;
    private final TransportContext transportContext;
    private final TransportEvent payload;

    PersistedEvent2(long eventMillis, TransportContext transportContext, TransportEvent payload) {
        this.eventMillis = eventMillis;
        if (transportContext == null) {
            throw new NullPointerException(StringDecoder.decode("").intern());
        }
        this.transportContext = transportContext;
        if (payload == null) {
            throw new NullPointerException(StringDecoder.decode("").intern());
        }
        this.payload = payload;
    }

    @Override
    public TransportEvent getPayload() {
        return payload;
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
                    && payload.equals(other.getPayload())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        long eventMillis = this.eventMillis;
        return (((int) (eventMillis ^ eventMillis >>> 32) ^ 0xf4243) * 1000003 ^ transportContext.hashCode()) * 1000003
                ^ payload.hashCode();
    }

    @Override
    public String toString() {
        return StringDecoder.decode("").intern() + eventMillis
                + StringDecoder.decode("").intern() + transportContext
                + StringDecoder.decode("").intern() + payload
                + StringDecoder.decode("").intern();
    }
}
