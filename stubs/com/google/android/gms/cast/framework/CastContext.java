// Stand-in for Play services Cast's CastContext under the name the code reads it by: the shared instance (set when the
// run builds one from its options), its options and its session manager.
package com.google.android.gms.cast.framework;

public final class CastContext {
    private static CastContext sharedInstance;

    private final CastOptions options;
    private final SessionManager sessionManager = new SessionManager();

    public CastContext(CastOptions options) {
        this.options = options;
        sharedInstance = this;
    }

    /** Null until the run has built a CastContext. */
    public static CastContext getSharedInstance() {
        return sharedInstance;
    }

    public CastOptions getCastOptions() {
        return options;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }
}
