package com.huawei.hms.availableupdate;

/** The step before installing: nothing to ask, so it hands straight on to the install. */
public class InstallDelegate extends BridgeDelegate {
    @Override
    public void start(BridgeActivityBase bridge) {
        super.start(bridge);
        bridge.onDelegateFinish(this);
    }
}
