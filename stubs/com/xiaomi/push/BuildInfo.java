// Stand-in for the push SDK's device build facts: DISPLAY is the ROM's display build string, IS_GLOBAL tells a
// global (international) ROM edition, which has no system push service.
package com.xiaomi.push;

import android.os.Build;

public class BuildInfo {
    public static final String DISPLAY = Build.DISPLAY == null ? "" : Build.DISPLAY;
    public static final boolean IS_GLOBAL = DISPLAY.toLowerCase().contains("global");
}
