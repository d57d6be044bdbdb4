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
}
