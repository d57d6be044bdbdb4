// Stand-in for datatransport's LogEventDropped (Google Maven only): the type of the reason an event was dropped.
package com.google.android.datatransport.runtime.firebase.transport;

public final class LogEventDropped {
    private LogEventDropped() {
    }

    public enum Reason {
    }
}
