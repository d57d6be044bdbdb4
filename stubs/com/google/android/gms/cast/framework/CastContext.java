// Stand-in for Play services Cast's CastContext under the name the code reads it by: the shared instance (set when the
// run builds one from its options), its options (a) and its session manager (b).
package com.google.android.gms.cast.framework;

public final class CastContext {
    private static CastContext sharedInstance;

    private final CastOptions options;
    private final SessionManager sessionManager = new SessionManager();

    public CastContext(CastOptions options) {
        this.options = options;
        sharedInstance = this;
    }

    /** getSharedInstance: null until the run has built a CastContext. */
    public static CastContext c() {
        return sharedInstance;
    }

    /** getCastOptions. */
    public CastOptions a() {
        return options;
    }

    /** getSessionManager. */
    public SessionManager b() {
        return sessionManager;
    }
}
