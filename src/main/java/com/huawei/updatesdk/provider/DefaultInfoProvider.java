/*
 * Fallback device descriptor returned when the device type is unknown or the chosen provider can't
 * be created. It gives a fixed name, a brand and a model read through DeviceUtils.getProperty with
 * an empty default, and two source strings.
 */
package com.huawei.updatesdk.provider;

import apkmanager.stringen.v1.StringDecoder;
import com.huawei.updatesdk.core.verify.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class DefaultInfoProvider extends InfoProvider {
    @Override
    public String getName() {
        return StringDecoder.decrypt("").intern();
    }

    @Override
    String getBrand() {
        return DeviceUtils.getProperty(StringDecoder.decrypt("").intern(), "");
    }

    @Override
    String getModel() {
        return DeviceUtils.getProperty(StringDecoder.decrypt("").intern(), "");
    }

    @Override
    public List<String> getSources() {
        // A new mutable list is built on each call, so a caller that changes it doesn't affect
        // later results.
        List<String> arrayList = new ArrayList<>();
        arrayList.add(StringDecoder.decrypt("").intern());
        arrayList.add(StringDecoder.decrypt("").intern());
        return arrayList;
    }
}
