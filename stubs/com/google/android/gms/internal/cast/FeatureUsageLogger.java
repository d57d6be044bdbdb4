// Stand-in for Play services Cast's feature-usage logger: usage
// analytics are not rebuilt; the call is taken and dropped.
package com.google.android.gms.internal.cast;

public final class FeatureUsageLogger {
    private FeatureUsageLogger() {
    }

    public static void logFeatureUsage(FeatureUsageCode feature) {
    }
}
