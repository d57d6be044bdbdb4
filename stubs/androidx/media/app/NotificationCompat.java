// Stand-in for androidx.media's NotificationCompat.MediaStyle: the actions shown in the compact view and the
// session token, handed on to the platform's MediaStyle.
package androidx.media.app;

import android.app.Notification;
import android.support.v4.media.session.MediaSessionCompat;

public class NotificationCompat {
    public static class MediaStyle extends androidx.core.app.NotificationCompat.Style {
        private int[] compactActions;
        private MediaSessionCompat.Token token;

        public MediaStyle setShowActionsInCompactView(int... actions) {
            compactActions = actions;
            return this;
        }

        public MediaStyle setMediaSession(MediaSessionCompat.Token token) {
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
}
