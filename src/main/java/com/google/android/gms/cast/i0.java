package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable$Constructor;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable$Field;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable$Param;

public final class i0 extends q6.a_2 {
    public static final Parcelable.Creator<i0> CREATOR = new j0_2();
    @SafeParcelable$Field(getter = "getFrequency", id = 2)
    private final float zza;
    @SafeParcelable$Field(getter = "getGainDb", id = 4)
    private final float zzc;
    @SafeParcelable$Field(getter = "getQFactor", id = 3)
    private final float zzb;

    @SafeParcelable$Constructor
    public i0(@SafeParcelable$Param(id = 2) float frequency, @SafeParcelable$Param(id = 3) float qFactor, @SafeParcelable$Param(id = 4) float gainDb) {
        this.zza = frequency;
        this.zzb = qFactor;
        this.zzc = gainDb;
    }

    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof i0)) {
            return false;
        }
        i0 other = (i0) obj;
        return this.zza == other.zza && this.zzb == other.zzb && this.zzc == other.zzc;
    }

    public final int hashCode() {
        return com.google.android.gms.common.internal.Objects.hashCode(Float.valueOf(this.zza), Float.valueOf(this.zzb), Float.valueOf(this.zzc));
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int header = q6.b_2.a(parcel);
        q6.b_2.h(parcel, 2, this.zza);
        q6.b_2.h(parcel, 3, this.zzb);
        q6.b_2.h(parcel, 4, this.zzc);
        q6.b_2.b(parcel, header);
    }
}
