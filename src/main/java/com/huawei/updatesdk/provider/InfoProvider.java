package com.huawei.updatesdk.provider;

import java.util.List;

/** What the device type says about the trusted store app: its package and signatures, and the device's brand and model. */
public abstract class InfoProvider {
    public abstract String getName();

    public abstract List<String> getSources();

    abstract String getBrand();

    abstract String getModel();
}
