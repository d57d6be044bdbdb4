// Stand-in for the push SDK's connectivity-state recorder: setState records the last probe result
// (1 reachable, 2 unreachable) in state.
package com.xiaomi.push;

public class ProbeState {
    public static volatile int state;

    public static void setState(int value) {
        state = value;
    }
}
