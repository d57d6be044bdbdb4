package app.pkginfo;

import android.content.Context;

import apkmanager.stringen.v1.StringDecoder;

import app.platform.VersionCheck;

public abstract class InstantAppDetector {
    private static Context appContext;
    private static Boolean instantAppCache;

    public static synchronized boolean isInstantApp2(Context context) {
        Context appContext2 = context.getApplicationContext();
        if (appContext != null && instantAppCache != null && appContext == appContext2) {
            return instantAppCache;
        }
        instantAppCache = null;
        if (VersionCheck.isAtLeastO()) {
            instantAppCache = appContext2.getPackageManager().isInstantApp();
        } else {
            try {
                context.getClassLoader().loadClass(StringDecoder._se_v1("").intern());
                instantAppCache = true;
            } catch (ClassNotFoundException unused) {
                instantAppCache = false;
            }
        }
        appContext = appContext2;
        return instantAppCache;
    }
}
