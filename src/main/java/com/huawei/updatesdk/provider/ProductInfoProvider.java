/*
 * Describes the device with a brand read through DeviceUtils.getProperty and a model taken from
 * Build.PRODUCT. The model is reported only when IntegrityChecker.verify passes. It reports one
 * source string.
 */
package com.huawei.updatesdk.provider;

import android.os.Build;

import apkmanager.stringen.v1.StringDecoder;
import com.huawei.updatesdk.core.verify.IntegrityChecker;
import com.huawei.updatesdk.core.verify.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductInfoProvider extends InfoProvider {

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
        // When verification fails, the model is an empty string and not the product name, so
        // callers must accept an empty model.
        if (IntegrityChecker.verify()) {
            return Build.PRODUCT;
        }
        return "";
    }

    @Override
    public List<String> getSources() {
        // A new single-entry list is built on each call.
        List<String> arrayList = new ArrayList<>();
        arrayList.add(StringDecoder.decrypt("").intern());
        return arrayList;
    }
}
