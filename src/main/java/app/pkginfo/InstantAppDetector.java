/*
 * Answers whether the app runs as an instant app, caching the answer per application context under
 * a class-wide lock so that later calls with the same application context reuse it.
 */
package app.pkginfo;

import android.content.Context;

import apkmanager.stringen.v1.StringDecoder;

import app.platform.VersionCheck;

public abstract class InstantAppDetector {
    private static Context cachedContext;
    private static Boolean instantAppCache;

    public static synchronized boolean isInstantApp(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (cachedContext != null && instantAppCache != null && cachedContext == applicationContext) {
            return instantAppCache;
        }
        // Cleared first so that a failure below leaves no cached answer, and the next call
        // recomputes.
        instantAppCache = null;
        if (VersionCheck.isAtLeastO()) {
            instantAppCache = applicationContext.getPackageManager().isInstantApp();
        } else {
            // On this path the app counts as instant only if the named class loads from the
            // context's class loader.
            try {
                context.getClassLoader().loadClass(StringDecoder._se_v1("").intern());
                instantAppCache = true;
            } catch (ClassNotFoundException unused) {
                instantAppCache = false;
            }
        }
        cachedContext = applicationContext;
        return instantAppCache;
    }
}
