// Stand-in for Play services Cast's SessionManager: the current Cast session,
// which endCurrentSession(stopCasting) ends.
package com.google.android.gms.cast.framework;

public final class SessionManager {
    private CastSession currentSession;
    private boolean stoppedCasting;

    public void startSession(CastSession session) {
        currentSession = session;
    }

    public CastSession getCurrentCastSession() {
        return currentSession;
    }

    /** Whether the last session ended also stopped the receiver app. */
    public boolean hasStoppedCasting() {
        return stoppedCasting;
    }

    public void endCurrentSession(boolean stopCasting) {
        if (currentSession != null) {
            currentSession = null;
            stoppedCasting = stopCasting;
        }
    }
}
