// Stand-in for network-common's NetworkUtil: the active network from the ConnectivityManager.
package com.huawei.hms.framework.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /** The active network's type, or -1 when there is none. */
    public static int netWork(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info == null || !info.isConnected() ? -1 : info.getType();
    }
}
