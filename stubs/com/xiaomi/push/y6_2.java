// Stand-in for the push SDK's device check (obfuscated name): whether the device is made by the SDK's maker.
package com.xiaomi.push;

import android.os.Build;

public class y6_2 {
    public static boolean f() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
