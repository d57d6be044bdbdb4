/*
 * Answers whether the device declares certain system features; three of the four answers also
 * require a VersionCheck level test. Each answer is computed once, cached in a static Boolean and
 * reused for the life of the process. hasAnyFeatureMode combines the secondary and tertiary
 * answers with further version tests.
 */
package app.platform;

import android.content.Context;
import android.content.pm.PackageManager;

import apkmanager.stringen.v1.StringDecoder;

public abstract class FeatureChecker {
    private static Boolean cachedPrimaryFeature;
    private static Boolean cachedQuaternaryFeature;
    private static Boolean cachedTertiaryFeature;
    private static Boolean cachedSecondaryFeature;

    public static boolean hasPrimaryFeature(Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (cachedPrimaryFeature == null) {
            cachedPrimaryFeature = Boolean.valueOf(VersionCheck.isAtLeastO() && packageManager.hasSystemFeature(StringDecoder.decode("").intern()));
        }
        return cachedPrimaryFeature.booleanValue();
    }

    public static boolean hasSecondaryFeature(Context context) {
        return hasFeatureFromManager(context.getPackageManager());
    }

    public static boolean hasAnyFeatureMode(Context context) {
        // True when the secondary feature exists and isAtLeastN() is false, or when the tertiary
        // feature exists and either isAtLeastO() is false or isAtLeastR() is true. For example,
        // with only the tertiary feature, O true and R false, the result is false.
        return (hasSecondaryFeature(context) && !VersionCheck.isAtLeastN()) || (hasTertiaryFeature(context) && (!VersionCheck.isAtLeastO() || VersionCheck.isAtLeastR()));
    }

    public static boolean hasTertiaryFeature(Context context) {
        if (cachedTertiaryFeature == null) {
            cachedTertiaryFeature = Boolean.valueOf(VersionCheck.isAtLeastLollipop() && context.getPackageManager().hasSystemFeature(StringDecoder.decode("").intern()));
        }
        return cachedTertiaryFeature.booleanValue();
    }

    public static boolean hasQuaternaryFeature(Context context) {
        if (cachedQuaternaryFeature == null) {
            // Either of the two features is enough, and the second lookup runs only when the first
            // feature is absent.
            cachedQuaternaryFeature = Boolean.valueOf(context.getPackageManager().hasSystemFeature(StringDecoder.decode("").intern()) || context.getPackageManager().hasSystemFeature(StringDecoder.decode("").intern()));
        }
        return cachedQuaternaryFeature.booleanValue();
    }

    public static boolean hasFeatureFromManager(PackageManager packageManager) {
        // Also backs hasSecondaryFeature. The PackageManager passed on the first call fixes the
        // cached value, and later arguments are ignored.
        if (cachedSecondaryFeature == null) {
            cachedSecondaryFeature = Boolean.valueOf(VersionCheck.isAtLeastKitKatWatch() && packageManager.hasSystemFeature(StringDecoder.decode("").intern()));
        }
        return cachedSecondaryFeature.booleanValue();
    }
}
