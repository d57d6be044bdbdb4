package app.platform;

import android.content.Context;
import android.content.pm.PackageManager;

import apkmanager.stringen.v1.StringDecoder;

public abstract class FeatureChecker {
    private static Boolean cachedFeatureA;
    private static Boolean cachedFeatureC;
    private static Boolean cachedFeatureD;
    private static Boolean cachedFeatureE;

    public static boolean hasPrimaryFeature(Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (cachedFeatureA == null) {
            cachedFeatureA = Boolean.valueOf(VersionCheck.isAtLeastO() && packageManager.hasSystemFeature(StringDecoder.decode("").intern()));
        }
        return cachedFeatureA.booleanValue();
    }

    public static boolean hasSecondaryFeature(Context context) {
        return hasFeatureFromManager(context.getPackageManager());
    }

    public static boolean hasAnyFeatureMode(Context context) {
        return (hasSecondaryFeature(context) && !VersionCheck.isAtLeastN()) || (hasTertiaryFeature(context) && (!VersionCheck.isAtLeastO() || VersionCheck.isAtLeastR()));
    }

    public static boolean hasTertiaryFeature(Context context) {
        if (cachedFeatureD == null) {
            cachedFeatureD = Boolean.valueOf(VersionCheck.isAtLeastLollipop() && context.getPackageManager().hasSystemFeature(StringDecoder.decode("").intern()));
        }
        return cachedFeatureD.booleanValue();
    }

    public static boolean hasQuaternaryFeature(Context context) {
        if (cachedFeatureC == null) {
            cachedFeatureC = Boolean.valueOf(context.getPackageManager().hasSystemFeature(StringDecoder.decode("").intern()) || context.getPackageManager().hasSystemFeature(StringDecoder.decode("").intern()));
        }
        return cachedFeatureC.booleanValue();
    }

    public static boolean hasFeatureFromManager(PackageManager packageManager) {
        if (cachedFeatureE == null) {
            cachedFeatureE = Boolean.valueOf(VersionCheck.isAtLeastKitKatWatch() && packageManager.hasSystemFeature(StringDecoder.decode("").intern()));
        }
        return cachedFeatureE.booleanValue();
    }
}
