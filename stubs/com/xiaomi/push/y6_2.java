// Stand-in for the push SDK's ROM check (obfuscated name y6_2): f tells that the device is the vendor's own, whose system
// push service may be started directly.
package com.xiaomi.push;

import android.os.Build;

public class y6_2 {
    public static boolean f() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
