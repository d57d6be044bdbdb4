// Stand-in for the push SDK's connectivity-state recorder (obfuscated name y5_2): b records the last probe result
// (1 reachable, 2 unreachable) in a.
package com.xiaomi.push;

public class y5_2 {
    public static volatile int a;

    public static void b(int state) {
        a = state;
    }
}
