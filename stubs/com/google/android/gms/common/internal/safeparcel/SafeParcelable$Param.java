// Stand-in for Play services' SafeParcelable.Param annotation, under the binary name the code imports
// (SafeParcelable$Param): it marks the safe-parcel layout and does nothing at run time.
package com.google.android.gms.common.internal.safeparcel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SafeParcelable$Param {
    int id();
}
