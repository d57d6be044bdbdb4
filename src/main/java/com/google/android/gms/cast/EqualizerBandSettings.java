package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable$Constructor;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable$Field;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable$Param;

public final class EqualizerBandSettings extends safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<EqualizerBandSettings> CREATOR = new EqualizerBandSettingsCreator();
    @SafeParcelable$Field(getter = "getFrequency", id = 2)
    private final float zza;
    @SafeParcelable$Field(getter = "getGainDb", id = 4)
    private final float zzc;
    @SafeParcelable$Field(getter = "getQFactor", id = 3)
    private final float zzb;

    @SafeParcelable$Constructor
    public EqualizerBandSettings(@SafeParcelable$Param(id = 2) float frequency, @SafeParcelable$Param(id = 3) float qFactor, @SafeParcelable$Param(id = 4) float gainDb) {
        this.zza = frequency;
        this.zzb = qFactor;
        this.zzc = gainDb;
    }

    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EqualizerBandSettings)) {
            return false;
        }
        EqualizerBandSettings other = (EqualizerBandSettings) obj;
        return this.zza == other.zza && this.zzb == other.zzb && this.zzc == other.zzc;
    }

    public final int hashCode() {
        return com.google.android.gms.common.internal.Objects.hashCode(Float.valueOf(this.zza), Float.valueOf(this.zzb), Float.valueOf(this.zzc));
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int header = safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        safeparcel.SafeParcelWriter.writeFloat(parcel, 2, this.zza);
        safeparcel.SafeParcelWriter.writeFloat(parcel, 3, this.zzb);
        safeparcel.SafeParcelWriter.writeFloat(parcel, 4, this.zzc);
        safeparcel.SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
