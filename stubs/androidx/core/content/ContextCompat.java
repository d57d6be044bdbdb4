// Stand-in for androidx.core.content.ContextCompat: the permission check this code calls.
package androidx.core.content;

import android.content.Context;
import android.os.Process;

public class ContextCompat {
    protected ContextCompat() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }
        // Lacks the library's POST_NOTIFICATIONS case below API 33.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
