/*
 * Checks whether a device property matches a decoded expected value, reusing the last value read
 * so that a match skips the property lookup.
 */
package com.huawei.updatesdk.core.verify;

import android.text.TextUtils;

import apkmanager.stringen.v1.StringDecoder;

import com.huawei.updatesdk.logging.UpdateSdkLog;

public class IntegrityChecker {
    private static String cachedToken = "";

    // Matches the expected value against the cached token first, then against a freshly read property.
    public static boolean verify() {
        String token = cachedToken;
        String def = StringDecoder._se_v1("").intern();
        if (def.equals(token)) return true;
        String prop = DeviceUtils.getProperty(StringDecoder._se_v1("").intern(), "");
        // The value is cached even when empty or mismatched, so a mismatch is read again on the
        // next call.
        cachedToken = prop;
        UpdateSdkLog.logInfo(StringDecoder._se_v1("").intern(),
                StringDecoder._se_v1("").intern() + prop);
        if (TextUtils.isEmpty(prop)) return false;
        return def.equals(prop);
    }
}
