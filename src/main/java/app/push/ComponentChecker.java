/*
 * Reports whether the device's package manager lists certain components: an exported service of a
 * fixed class in a given package, any service or activity that answers an intent action in a
 * package, and an exported provider with a given authority. Each static method runs its own
 * PackageManager query and shares no state with the others. Each one logs any caught exception
 * through AppLogger and then reports false.
 */
package app.push;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import apkmanager.stringen.v1.H5d5ace47;

import logging.AppLogger;

import java.util.List;

public abstract class ComponentChecker {
    /**
     * Returns true at the first service of packageName that is exported, enabled, has the fixed
     * class name and was declared by a package other than the caller's own. A missing package or a
     * package that declares no services gives false.
     */
    public static boolean hasExportedService(Context context, String packageName) {
        try {
            ServiceInfo[] services = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SERVICES).services;
            if (services != null) {
                for (ServiceInfo serviceInfo : services) {
                    if (serviceInfo.exported && serviceInfo.enabled && H5d5ace47._se_v1("").intern().equals(serviceInfo.name) && !context.getPackageName().equals(serviceInfo.packageName)) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.logError(e);
            return false;
        }
    }

    /**
     * Restricts an intent for the action to packageName and returns true when at least one service
     * resolves it. A null or empty result, or any exception, gives false.
     */
    public static boolean hasIntentService(Context context, String packageName, String action) {
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent(action);
            intent.setPackage(packageName);
            List<ResolveInfo> list = packageManager.queryIntentServices(intent, PackageManager.GET_INTENT_FILTERS);
            return list != null && !list.isEmpty();
        } catch (Exception e) {
            AppLogger.logError(e);
            return false;
        }
    }

    /**
     * Same check as hasIntentService, but it resolves activities instead of services.
     */
    public static boolean hasIntentActivity(Context context, String packageName, String action) {
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent(action);
            intent.setPackage(packageName);
            List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.GET_INTENT_FILTERS);
            return list != null && !list.isEmpty();
        } catch (Exception e) {
            AppLogger.logError(e);
            return false;
        }
    }

    public static boolean hasProviderAuthority(Context context, String authority) {
        boolean found = false;
        try {
            // Lists content providers once and checks each entry against the authority below.
            List<ProviderInfo> list = context.getPackageManager().queryContentProviders(null, 0, PackageManager.GET_PROVIDERS);
            if (list != null && !list.isEmpty()) {
                boolean matched = false;
                // The loop never stops early, so the result is true if any enabled, exported
                // provider has exactly this authority. An empty list or a thrown exception gives
                // false.
                for (ProviderInfo providerInfo : list) {
                    if (providerInfo.enabled && providerInfo.exported && providerInfo.authority.equals(authority)) {
                        matched = true;
                    }
                }
                return matched;
            }
            return false;
        } catch (Exception e) {
            AppLogger.logError(e);
            return found;
        }
    }
}
