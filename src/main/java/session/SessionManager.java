/*
 * Holds one session token until release clears it; create uses only the token and ignores the
 * context.
 */
package session;

import android.content.Context;

/** The signed-in session for one token. */
public class SessionManager {
    private String token;

    private SessionManager(String token) {
        this.token = token;
    }

    public static SessionManager create(Context context, String token) {
        return new SessionManager(token);
    }

    public void release() {
        token = null;
    }
}
