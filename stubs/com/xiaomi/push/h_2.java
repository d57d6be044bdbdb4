// Stand-in for the push SDK's collection helper (obfuscated name h_2): whether a list is null or empty.
package com.xiaomi.push;

import java.util.List;

public class h_2 {
    public static boolean a(List<?> list) {
        return list == null || list.isEmpty();
    }
}
