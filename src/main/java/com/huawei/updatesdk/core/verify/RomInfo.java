package com.huawei.updatesdk.core.verify;

import android.os.Build;

/** The device's brand and model as the build reports them. */
public final class RomInfo {
    private RomInfo() {
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
