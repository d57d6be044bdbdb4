// Stand-in for the push SDK's process check (obfuscated name f7_2): j tells that the app runs for a secondary user
// (a second space), where only the push service's own package writes messages.
package com.xiaomi.push;

import android.os.Process;

public class f7_2 {
    public static boolean j() {
        return Process.myUid() / 100000 != 0;
    }
}
