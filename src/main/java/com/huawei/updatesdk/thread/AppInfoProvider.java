/*
 * Builds and caches a one-line description of the host app: package name, its version name, a
 * fixed infix and the device brand. A fallback is used when the brand is empty.
 */
package com.huawei.updatesdk.thread;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import apkmanager.stringen.v1.StringDecoder;

import com.huawei.updatesdk.app.context.AppContextHolder;
import com.huawei.updatesdk.logging.UpdateSdkLog;

public final class AppInfoProvider {

    private static String cachedAppInfo;

    public static String getAppInfo() {

        // The cache is filled only on success, so after a failure null is returned and the next
        // call tries again.
        if (cachedAppInfo != null) {
            return cachedAppInfo;
        }

        Context context = AppContextHolder.getInstance().getContext();

        try {
            String name = context.getPackageName();

            // Throws when the package is unknown or the context is missing, and the catch below
            // turns that into a null result.
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    0);
            if (pi != null) {
                name = name + pi.versionName;
            }


            String model = Build.BRAND;
            if (TextUtils.isEmpty(model)) {
                model = StringDecoder._se_v1("").intern();
            }
            String infix = StringDecoder._se_v1("").intern();
            cachedAppInfo = name + infix + model;
        } catch (Exception e) {
            String msg = StringDecoder._se_v1("").intern() + e.toString();
            UpdateSdkLog.error(StringDecoder._se_v1("").intern(), msg);
            return null;
        }

        return cachedAppInfo;

    }

}
