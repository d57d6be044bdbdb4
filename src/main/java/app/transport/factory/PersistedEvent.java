package app.transport.factory;

import app.transport.runtime.Event;
import app.transport.runtime.TransportContext;

public abstract class PersistedEvent {

  public static PersistedEvent create(
      long eventMillis, TransportContext transportContext, Event event) {
    return new PersistedEventImpl(eventMillis, transportContext, event);
  }

  public abstract long getEventMillis();

  public abstract TransportContext getTransportContext();

  public abstract Event getPayload();
}
