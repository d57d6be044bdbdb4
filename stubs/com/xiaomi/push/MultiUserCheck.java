// Stand-in for the push SDK's process check: isSecondaryUser tells that the app runs for a secondary user
// (a second space), where only the push service's own package writes messages.
package com.xiaomi.push;

import android.os.Process;

public class MultiUserCheck {
    public static boolean isSecondaryUser() {
        return Process.myUid() / 100000 != 0;
    }
}
