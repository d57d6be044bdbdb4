// Stand-in for androidx.media3's notification helper: the notification channel it builds.
package androidx.media3.common.util;

import android.app.NotificationChannel;

public final class NotificationUtil {
    private NotificationUtil() {
    }

    public static NotificationChannel createNotificationChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
