/*
 * Builds a user-agent string from the app package, app version, OS release, device model, a fixed
 * library version string and a service name, filled into format templates taken from
 * StringDecoder. getUserAgent only delegates to buildUserAgent. A null context gives a shorter
 * string containing only dir and the version.
 */
package com.huawei.hms.framework.network.grs.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import apkmanager.stringen.v1.StringDecoder;

import com.huawei.hms.framework.common.ContextHolder;
import com.huawei.hms.framework.common.Logger;

import java.util.Locale;

public class UserAgentUtil {

    public static String getGrsVersion() {
        return StringDecoder
                ._se_v1("")
                .intern();
    }

    public static String getAppVersion(Context context) {
        if (context == null) {
            return "";
        }

        // When ContextHolder holds an application context, that context is preferred, so the
        // version is read for its package.
        Context myContext = context;
        if (ContextHolder.getAppContext() != null) {
            myContext = ContextHolder.getAppContext();
        }
        PackageManager pm = myContext.getPackageManager();
        String appVer = "";
        try {
            PackageInfo info = pm.getPackageInfo(
                    myContext.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            // versionName may be null if the package declares none, and the null is then returned
            // as is.
            appVer = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup is logged, and the empty default is returned.
            Logger.w(StringDecoder
                    ._se_v1("")
                    .intern(), "", e);
        }
        return appVer;
    }

    public static String buildUserAgent(Context context, String dir, String name) {
        if (context == null) {
            // dir becomes part of the format pattern, so any % in it is read as a format
            // specifier.
            return String.format(Locale.ROOT, dir + StringDecoder
                            ._se_v1("")
                            .intern(),
                    getGrsVersion());
        }

        String packageName = context.getPackageName();
        String appVersion = getAppVersion(context);
        String osVersion = Build.VERSION.RELEASE;
        String phoneType = Build.MODEL;
        String serviceName = StringDecoder
                ._se_v1("")
                .intern();
        // A null or empty name keeps the default service name.
        if (!TextUtils.isEmpty(name)) {
            serviceName = name;
        }
        // The six arguments are packageName, appVersion, osVersion, phoneType, version and
        // serviceName, and the template consumes them in that order. Locale.ROOT keeps the output
        // independent of the device locale.
        return String.format(Locale.ROOT, StringDecoder
                ._se_v1("")
                .intern() + dir + StringDecoder
                ._se_v1("")
                .intern(), packageName, appVersion, osVersion, phoneType, getGrsVersion(),
                serviceName);
    }

    public static String getUserAgent(Context context, String dir, String name) {
        return buildUserAgent(context, dir, name);
    }

}
