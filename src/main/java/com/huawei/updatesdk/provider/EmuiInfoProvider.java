package com.huawei.updatesdk.provider;

import apkmanager.stringen.v1.StringDecoder;
import com.huawei.updatesdk.core.verify.c_2;

import java.util.ArrayList;
import java.util.List;

public class EmuiInfoProvider extends InfoProvider {
    @Override
    public String getName() {
        return StringDecoder.decrypt("").intern();
    }

    @Override
    String getBrand() {
        return c_2.a(StringDecoder.decrypt("").intern(), "");
    }

    @Override
    String getModel() {
        return c_2.a(StringDecoder.decrypt("").intern(), "");
    }

    @Override
    public List<String> getSources() {
        List<String> arrayList = new ArrayList<>();
        arrayList.add(StringDecoder.decrypt("").intern());
        return arrayList;
    }
}
