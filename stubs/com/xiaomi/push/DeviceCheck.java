// Stand-in for the push SDK's device check: whether the device is made by the SDK's maker.
package com.xiaomi.push;

import android.os.Build;

public class DeviceCheck {
    public static boolean isXiaomi() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
