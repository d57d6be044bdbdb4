// Stand-in for androidx.core's NotificationCompat (Google's repository only): the priorities, and the
// Builder members that app.util.NotificationHelper and the media notification call,
// each handed on to the platform's Notification.Builder.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

public class NotificationCompat {
    public static final int PRIORITY_DEFAULT = Notification.PRIORITY_DEFAULT;
    public static final int PRIORITY_LOW = Notification.PRIORITY_LOW;
    public static final int PRIORITY_MIN = Notification.PRIORITY_MIN;
    public static final int PRIORITY_HIGH = Notification.PRIORITY_HIGH;

    public static class Builder {
        private final Context context;
        private final Notification.Builder builder;

        public Builder(Context context, String channelId) {
            this.context = context;
            builder = new Notification.Builder(context, channelId);
        }

        public Builder setPriority(int priority) {
            builder.setPriority(priority);
            return this;
        }

        public Builder setSmallIcon(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public Builder setLargeIcon(android.graphics.Bitmap icon) {
            builder.setLargeIcon(icon);
            return this;
        }

        public Builder setVibrate(long[] pattern) {
            builder.setVibrate(pattern);
            return this;
        }

        public Builder setSound(Uri sound) {
            builder.setSound(sound);
            return this;
        }

        public Builder setOnlyAlertOnce(boolean onlyAlertOnce) {
            builder.setOnlyAlertOnce(onlyAlertOnce);
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        public Builder setShowWhen(boolean showWhen) {
            builder.setShowWhen(showWhen);
            return this;
        }

        public Builder setVisibility(int visibility) {
            builder.setVisibility(visibility);
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public Builder setFullScreenIntent(PendingIntent intent, boolean highPriority) {
            builder.setFullScreenIntent(intent, highPriority);
            return this;
        }

        public Builder addAction(Action action) {
            builder.addAction(new Notification.Action.Builder(
                    android.graphics.drawable.Icon.createWithResource(context, action.icon), action.title, action.actionIntent).build());
            return this;
        }

        public Builder setStyle(Style style) {
            builder.setStyle(style.toPlatform());
            return this;
        }

        public Notification build() {
            return builder.build();
        }
    }

    /** A style applied to the notification (MediaStyle in androidx.media.app). */
    public abstract static class Style {
        public abstract Notification.Style toPlatform();
    }

    /** A button on the notification. */
    public static class Action {
        public final int icon;
        public final CharSequence title;
        public final PendingIntent actionIntent;

        Action(int icon, CharSequence title, PendingIntent actionIntent) {
            this.icon = icon;
            this.title = title;
            this.actionIntent = actionIntent;
        }

        public static final class Builder {
            private final int icon;
            private final CharSequence title;
            private final PendingIntent intent;

            public Builder(int icon, CharSequence title, PendingIntent intent) {
                this.icon = icon;
                this.title = title;
                this.intent = intent;
            }

            public Action build() {
                return new Action(icon, title, intent);
            }
        }
    }
}
