/*
 * Base for components that act on a cast session's remote media client. attach takes the client
 * from a session, or stores null for a null session, and detach clears it; the connect and
 * disconnect hooks do nothing here.
 */
package app.cast.controls;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public abstract class SessionAwareComponent {
    private RemoteMediaClient mediaClient;

    protected RemoteMediaClient getMediaClient() {
        return mediaClient;
    }

    public void onSessionConnected() {}
    public void onSessionDisconnected() {}

    public void attach(CastSession session) {
        mediaClient = session != null ? session.getRemoteMediaClient() : null;
    }

    public void detach() {
        mediaClient = null;
    }
}
