// Stand-in for androidx.media3's Util under its obfuscated name (androidx.media3.common.util.n): the notification channel it builds.
package androidx.media3.common.util;

import android.app.NotificationChannel;

public final class n_2 {
    private n_2() {
    }

    public static NotificationChannel a(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
