package com.huawei.hms.framework.network.grs.h;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import apkmanager.stringen.v1.StringDecoder;

import com.huawei.hms.framework.common.ContextHolder;
import com.huawei.hms.framework.common.Logger;

import java.util.Locale;

public class a_2 {

    public static String a() {
        return StringDecoder
                ._se_v1("")
                .intern();
    }

    public static String a(Context context) {
        if (context == null) {
            return "";
        }

        Context myContext = context;
        if (ContextHolder.getAppContext() != null) {
            myContext = ContextHolder.getAppContext();
        }
        PackageManager pm = myContext.getPackageManager();
        String appVer = "";
        try {
            PackageInfo info = pm.getPackageInfo(
                    myContext.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            appVer = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.w(StringDecoder
                    ._se_v1("")
                    .intern(), "", e);
        }
        return appVer;
    }

    public static String a(Context context, String dir, String name) {
        if (context == null) {
            return String.format(Locale.ROOT, dir + StringDecoder
                            ._se_v1("")
                            .intern(),
                    a());
        }

        String packageName = context.getPackageName();
        String appVersion = a(context);
        String osVersion = Build.VERSION.RELEASE;
        String phoneType = Build.MODEL;
        String serviceName = StringDecoder
                ._se_v1("")
                .intern();
        if (!TextUtils.isEmpty(name)) {
            serviceName = name;
        }
        return String.format(Locale.ROOT, StringDecoder
                ._se_v1("")
                .intern() + dir + StringDecoder
                ._se_v1("")
                .intern(), packageName, appVersion, osVersion, phoneType, a(),
                serviceName);
    }

    public static String b(Context context, String dir, String name) {
        return a(context, dir, name);
    }

}
