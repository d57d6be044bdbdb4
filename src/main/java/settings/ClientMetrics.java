package settings;

/** The counts of dropped events that a {@code app.transport.factory.DroppedEventRecorder} hands back. */
public final class ClientMetrics {
}
