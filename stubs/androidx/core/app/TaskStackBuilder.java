// Stand-in for androidx.core's TaskStackBuilder under its obfuscated name (androidx.core.app.z): handed on to the platform's TaskStackBuilder.
package androidx.core.app;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;

public final class z {
    private final TaskStackBuilder builder;

    private z(Context context) {
        builder = TaskStackBuilder.create(context);
    }

    /** create. */
    public static z k(Context context) {
        return new z(context);
    }

    /** addNextIntentWithParentStack. */
    public z e(Intent intent) {
        builder.addNextIntentWithParentStack(intent);
        return this;
    }

    /** getPendingIntent. */
    public PendingIntent n(int requestCode, int flags) {
        return builder.getPendingIntent(requestCode, flags);
    }
}
