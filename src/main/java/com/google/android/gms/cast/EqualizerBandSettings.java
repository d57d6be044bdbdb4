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
    private final float frequency;
    @SafeParcelable$Field(getter = "getGainDb", id = 4)
    private final float gainDb;
    @SafeParcelable$Field(getter = "getQFactor", id = 3)
    private final float qFactor;

    @SafeParcelable$Constructor
    public EqualizerBandSettings(@SafeParcelable$Param(id = 2) float frequency, @SafeParcelable$Param(id = 3) float qFactor, @SafeParcelable$Param(id = 4) float gainDb) {
        this.frequency = frequency;
        this.qFactor = qFactor;
        this.gainDb = gainDb;
    }

    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EqualizerBandSettings)) {
            return false;
        }
        EqualizerBandSettings other = (EqualizerBandSettings) obj;
        return this.frequency == other.frequency && this.qFactor == other.qFactor && this.gainDb == other.gainDb;
    }

    public final int hashCode() {
        return com.google.android.gms.common.internal.Objects.hashCode(Float.valueOf(this.frequency), Float.valueOf(this.qFactor), Float.valueOf(this.gainDb));
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int header = safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        safeparcel.SafeParcelWriter.writeFloat(parcel, 2, this.frequency);
        safeparcel.SafeParcelWriter.writeFloat(parcel, 3, this.qFactor);
        safeparcel.SafeParcelWriter.writeFloat(parcel, 4, this.gainDb);
        safeparcel.SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
