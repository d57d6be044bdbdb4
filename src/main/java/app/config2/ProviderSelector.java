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
    public static String getPushServicePackage(Context context) {
        ProviderInfo info = context.getPackageManager().resolveContentProvider(ProviderUris.AUTHORITY, 0);
        return info == null ? null : info.packageName;
    }

    // The push service app itself: it takes the broadcasts and commands directly.
    public static boolean isPushServiceApp(Context context, String packageName) {
        return !TextUtils.isEmpty(packageName) && packageName.equals(getPushServicePackage(context));
    }

    // A system app: its client parts come with the system image.
    public static boolean isSystemApp(Context context, String packageName) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            return (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0 && !isPushServiceApp(context, packageName);
        } catch (Exception e) {
            return false;
        }
    }

    // A plain app: it declares the client's receiver, services, permissions and meta-data.
    public static boolean isPlainApp(Context context, String packageName) {
        return !isPushServiceApp(context, packageName) && !isSystemApp(context, packageName);
    }
}
