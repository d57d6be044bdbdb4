/*
 * Looks up resource identifiers and strings by name through Resources.getIdentifier. The Resources
 * object and the package name come from the first Context passed and are cached in static fields,
 * so later calls use them whatever context they receive. The public id methods differ only in the
 * resource type string they pass to getResourceIdOfType.
 */
package com.huawei.updatesdk.env;

import android.content.Context;
import android.content.res.Resources;

import apkmanager.stringen.v1.StringDecoder;

import com.huawei.updatesdk.logging.UpdateSdkLog;

public final class ResourceUtils {
    private static String cachedPackageName;
    private static Resources cachedResources;

    public static int getResourceId(Context context, String name) {
        return getResourceIdOfType(context, name, StringDecoder._se_v1("").intern());
    }

    /**
     * getIdentifier returns 0 when no resource matches the name, type and cached package.
     */
    private static int getResourceIdOfType(Context context, String name, String type) {
        if (cachedResources == null) {
            cachedResources = context.getResources();
        }
        return cachedResources.getIdentifier(name, type, getCachedPackageName(context));
    }

    private static String getCachedPackageName(Context context) {
        if (cachedPackageName == null) {
            cachedPackageName = context.getPackageName();
        }
        return cachedPackageName;
    }

    public static int getResourceIdAlt(Context context, String resName) {
        return getResourceIdOfType(context, resName, StringDecoder._se_v1("").intern());
    }

    public static int getResourceIdAlt2(Context context, String resName) {
        return getResourceIdOfType(context, resName, StringDecoder._se_v1("").intern());
    }

    /**
     * An unknown key yields id 0, and getString then throws NotFoundException; that is logged and
     * an empty string is returned.
     */
    public static String getResourceString(Context context, String key) {
        try {
            return context.getResources().getString(getResourceIdOfType(context, key, StringDecoder._se_v1("").intern()));
        } catch (Resources.NotFoundException e) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder._se_v1("").intern());
            sb.append(key);
            UpdateSdkLog.logError(StringDecoder._se_v1("").intern(), sb.toString());
            return "";
        }
    }
}
