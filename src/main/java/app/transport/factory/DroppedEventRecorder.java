package app.transport.factory;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import settings.ClientMetrics;

/**
 * DroppedEventRecorder is responsible for keeping track of dropped events for a given reason.
 */
public interface DroppedEventRecorder {
    void recordDropped(long droppedCount, LogEventDropped.Reason reason, String apiKey);
    ClientMetrics getMetrics();
    void reset();
}
