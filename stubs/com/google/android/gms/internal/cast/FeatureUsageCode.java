// Stand-in for Play services Cast's feature-usage codes: only the one this code logs.
package com.google.android.gms.internal.cast;

public enum FeatureUsageCode {
    zzad
}
