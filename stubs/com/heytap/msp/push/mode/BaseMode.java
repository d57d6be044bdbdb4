// Stand-in for the Heytap push SDK's BaseMode: the base of the messages that the push service delivers.
package com.heytap.msp.push.mode;

public abstract class BaseMode {
    public abstract int getType();
}
