// Stand-in for Play services' SafeParcelable.Field annotation, under the binary name the code imports
// (SafeParcelable$Field): it marks the safe-parcel layout and does nothing at run time.
package com.google.android.gms.common.internal.safeparcel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SafeParcelable$Field {
    String getter() default "";
    int id();
}
