package com.huawei.hms.availableupdate;

/** The step before installing: nothing to ask, so it hands straight on to the install. */
public class InstallDelegate extends BridgeDelegate {
    @Override
    public void a(BridgeActivityBase bridge) {
        super.a(bridge);
        bridge.onDelegateFinish(this);
    }
}
