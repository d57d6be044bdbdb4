// Stand-in for androidx.media's NotificationCompat.MediaStyle under its obfuscated name (androidx.media.app.c):
// the actions shown in the compact view and the session token, handed on to the platform's MediaStyle.
package androidx.media.app;

import android.app.Notification;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.core.app.NotificationCompat;

public class c_2 extends NotificationCompat.Style {
    private int[] compactActions;
    private MediaSessionCompat.Token token;

    /** setShowActionsInCompactView. */
    public c_2 i(int... actions) {
        compactActions = actions;
        return this;
    }

    /** setMediaSession. */
    public c_2 h(MediaSessionCompat.Token token) {
        this.token = token;
        return this;
    }

    public MediaSessionCompat.Token getToken() {
        return token;
    }

    @Override
    public Notification.Style toPlatform() {
        Notification.MediaStyle style = new Notification.MediaStyle();
        if (compactActions != null) {
            style.setShowActionsInCompactView(compactActions);
        }
        return style;
    }
}
