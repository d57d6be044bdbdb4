/*
 * Works out a flag once from two properties and caches it in a static field. It is 0 only when the
 * first property equals its expected value and the second equals its own. Otherwise, including
 * failed lookups that give "", it is 1.
 */
package com.huawei.updatesdk.core.verify;

import apkmanager.stringen.v1.H5d5ace47;

public class DualPropertyFlag {

    private static int cachedFlag = -1;

    public static int getFlag() {
        if (-1 == cachedFlag) {
            String first = DeviceUtils.getProperty(H5d5ace47._se_v1("").intern(), "");
            int result;
            if (H5d5ace47._se_v1("").intern().equals(first)) {
                String second = DeviceUtils.getProperty(H5d5ace47._se_v1("").intern(), "");
                if (H5d5ace47._se_v1("").intern().equals(second)) {
                    result = 0;
                } else {
                    result = 1;
                }
            } else {
                result = 1;
            }
            cachedFlag = result;
        }
        return cachedFlag;
    }
}
