package com.huawei.hms.availableupdate;

/** A step that a bridge activity runs before its own work; it tells the bridge when it is done. */
public class BridgeDelegate {
    protected BridgeActivityBase bridge;

    public void start(BridgeActivityBase bridge) {
        this.bridge = bridge;
    }
}
