/*
 * Value type for a stored event: create wraps a millisecond timestamp, a transport context and the
 * event in PersistedEventImpl.
 */
package app.transport.factory;

import app.runtime.TransportEvent;
import app.runtime.TransportContext;

public abstract class PersistedEvent {

  public static PersistedEvent create(
      long eventMillis, TransportContext transportContext, TransportEvent event) {
    return new PersistedEventImpl(eventMillis, transportContext, event);
  }

  public abstract long getEventMillis();

  public abstract TransportContext getTransportContext();

  public abstract TransportEvent getEvent();
}
