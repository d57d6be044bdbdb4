// Stand-in for androidx.core's NotificationCompat (Google's repository only): the priorities and the
// Builder members that app.util.NotificationHelper calls, under the short names it calls them by,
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
        private final Notification.Builder builder;

        public Builder(Context context, String channelId) {
            // The platform builder with a channel id exists only from API 26; the library's
            // builder accepts one on any level and ignores it below 26.
            builder = new Notification.Builder(context, channelId);
        }

        /** Priority. */
        public Builder D(int priority) {
            builder.setPriority(priority);
            return this;
        }

        /** Small icon. */
        public Builder N(int icon) {
            builder.setSmallIcon(icon);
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

        /** Alert only once. */
        public Builder C(boolean onlyAlertOnce) {
            builder.setOnlyAlertOnce(onlyAlertOnce);
            return this;
        }

        /** Content title. */
        public Builder q(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        /** Content text. */
        public Builder p(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        /** Content intent. */
        public Builder o(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        /** Auto cancel. */
        public Builder j(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public Builder setFullScreenIntent(PendingIntent intent, boolean highPriority) {
            builder.setFullScreenIntent(intent, highPriority);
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

        /** Action.Builder. */
        public static final class a_2 {
            private final int icon;
            private final CharSequence title;
            private final PendingIntent intent;

            public a_2(int icon, CharSequence title, PendingIntent intent) {
                this.icon = icon;
                this.title = title;
                this.intent = intent;
            }

            /** build. */
            public Action a() {
                return new Action(icon, title, intent);
            }
        }
    }

    /** The Builder under its obfuscated name (NotificationCompat.d), with the members the media notification calls. */
    public static class d_2 {
        private final Context context;
        private final Notification.Builder builder;

        public d_2(Context context, String channelId) {
            this.context = context;
            // Same platform constructor, so this builder too needs API 26.
            builder = new Notification.Builder(context, channelId);
        }

        /** setLargeIcon. */
        public d_2 x(android.graphics.Bitmap icon) {
            builder.setLargeIcon(icon);
            return this;
        }

        /** setSmallIcon. */
        public d_2 G(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        /** setContentTitle. */
        public d_2 q(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        /** setContentText. */
        public d_2 p(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        /** setOnlyAlertOnce. */
        public d_2 B(boolean onlyAlertOnce) {
            builder.setOnlyAlertOnce(onlyAlertOnce);
            return this;
        }

        /** setShowWhen. */
        public d_2 F(boolean showWhen) {
            builder.setShowWhen(showWhen);
            return this;
        }

        /** setVisibility. */
        public d_2 N(int visibility) {
            builder.setVisibility(visibility);
            return this;
        }

        /** setContentIntent. */
        public d_2 o(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        /** addAction. */
        public d_2 b(Action action) {
            builder.addAction(new Notification.Action.Builder(
                    android.graphics.drawable.Icon.createWithResource(context, action.icon), action.title, action.actionIntent).build());
            return this;
        }

        /** setStyle. */
        public d_2 I(Style style) {
            // A null style throws NullPointerException here, while the library's setStyle accepts
            // null to clear the style.
            builder.setStyle(style.toPlatform());
            return this;
        }

        /** build. */
        public Notification c() {
            return builder.build();
        }
    }
}
