package app.config2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.text.TextUtils;

import connection.ProviderUris;

/**
 * Finds the push service app (the package that holds the push provider) and tells what kind of package a
 * client is: the push service itself, a system app, or a plain app that must declare the whole client.
 */
public abstract class ProviderSelector {
    public static String queryProviderId(Context context) {
        ProviderInfo info = context.getPackageManager().resolveContentProvider(ProviderUris.AUTHORITY, 0);
        return info == null ? null : info.packageName;
    }

    // The push service app itself: it takes the broadcasts and commands directly.
    public static boolean canReceiveBroadcast(Context context, String packageName) {
        return !TextUtils.isEmpty(packageName) && packageName.equals(queryProviderId(context));
    }

    // A system app: its client parts come with the system image.
    public static boolean canReceiveUpdate(Context context, String packageName) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            return (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0 && !canReceiveBroadcast(context, packageName);
        } catch (Exception e) {
            return false;
        }
    }

    // A plain app: it declares the client's receiver, services, permissions and meta-data.
    public static boolean canReceiveConfig(Context context, String packageName) {
        return !canReceiveBroadcast(context, packageName) && !canReceiveUpdate(context, packageName);
    }
}
