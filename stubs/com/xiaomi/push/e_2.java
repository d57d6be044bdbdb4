// Stand-in for the push SDK's device build facts (obfuscated name e_2): a is the ROM's display build string, f tells a
// global (international) ROM edition, which has no system push service.
package com.xiaomi.push;

import android.os.Build;

public class e_2 {
    public static final String a = Build.DISPLAY == null ? "" : Build.DISPLAY;
    public static final boolean f = a.toLowerCase().contains("global");
}
