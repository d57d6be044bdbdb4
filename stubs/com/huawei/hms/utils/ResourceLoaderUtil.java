// Stand-in for HMS base's ResourceLoaderUtil: looks resources up by name in the context that the host sets.
package com.huawei.hms.utils;

import android.content.Context;

public class ResourceLoaderUtil {
    private static Context context;

    public static void setmContext(Context value) {
        context = value;
    }

    private static int getIdentifier(String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getStringId(String name) {
        return getIdentifier(name, "string");
    }

    public static int getLayoutId(String name) {
        return getIdentifier(name, "layout");
    }

    public static int getIdId(String name) {
        return getIdentifier(name, "id");
    }
}
