// Stand-in for network-common's AssetsUtil: lists an assets folder.
package com.huawei.hms.framework.common;

import android.content.Context;

import java.io.IOException;

public class AssetsUtil {
    public static String[] list(Context context, String path) {
        try {
            return context.getAssets().list(path);
        } catch (IOException e) {
            return new String[0];
        }
    }
}
