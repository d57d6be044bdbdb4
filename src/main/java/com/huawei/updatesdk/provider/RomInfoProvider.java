/*
 * Describes the device under a fixed name, passing brand and model straight through from RomInfo
 * and reporting one source string.
 */
package com.huawei.updatesdk.provider;

import apkmanager.stringen.v1.StringDecoder;
import com.huawei.updatesdk.core.verify.RomInfo;

import java.util.ArrayList;
import java.util.List;

public class RomInfoProvider extends InfoProvider {
    @Override
    public String getName() {
        return StringDecoder.decrypt("").intern();
    }

    @Override
    String getBrand() {
        return RomInfo.getBrand();
    }

    @Override
    String getModel() {
        return RomInfo.getModel();
    }

    @Override
    public List<String> getSources() {
        // A fresh one-element list is built on each call, so callers can change it freely.
        List<String> arrayList = new ArrayList<>();
        arrayList.add(StringDecoder.decrypt("").intern());
        return arrayList;
    }
}
