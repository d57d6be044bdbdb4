/*
 * Holds the two equalizer bands as immutable values. They are written to a Parcel under
 * safe-parcel field ids 2 and 3 and read back by EqualizerSettingsCreator through CREATOR.
 * Equality and hashing both use the same two bands, so equal objects hash alike.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable$Constructor;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable$Field;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable$Param;

/**
 * Equalizer settings made of a low shelf band and a high shelf band.
 */
public final class EqualizerSettings extends safeparcel.AbstractSafeParcelable {
    /**
     * Android looks up this static field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<EqualizerSettings> CREATOR = new EqualizerSettingsCreator();

    /**
     * Null means the band is absent. Null is also the value used when field 2 is missing from the
     * parcel.
     */
    @Nullable
    @SafeParcelable$Field(getter = "getLowShelf", id = 2)
    private final EqualizerBandSettings lowShelf;

    @Nullable
    @SafeParcelable$Field(getter = "getHighShelf", id = 3)
    private final EqualizerBandSettings highShelf;

    @SafeParcelable$Constructor
    public EqualizerSettings(@Nullable @SafeParcelable$Param(id = 2) EqualizerBandSettings lowShelf, @Nullable @SafeParcelable$Param(id = 3) EqualizerBandSettings highShelf) {
        this.lowShelf = lowShelf;
        this.highShelf = highShelf;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EqualizerSettings)) {
            return false;
        }

        EqualizerSettings that = (EqualizerSettings) o;
        // CastUtils.areEqual compares the bands one field at a time, so two settings with both
        // bands null are equal.
        return com.google.android.gms.cast.internal.CastUtils.areEqual(this.lowShelf, that.lowShelf)
                && com.google.android.gms.cast.internal.CastUtils.areEqual(this.highShelf, that.highShelf);
    }

    @Override
    public final int hashCode() {
        return com.google.android.gms.common.internal.Objects.hashCode(this.lowShelf, this.highShelf);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int index) {
        // beginObjectHeader reserves a header whose size finishObjectHeader fills in at
        // headerStart, so the reader knows where this object ends. The false arguments mean a null
        // band writes nothing, and the reader then leaves it null.
        int headerStart = safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        safeparcel.SafeParcelWriter.writeParcelable(parcel, 2, this.lowShelf, index, false);
        safeparcel.SafeParcelWriter.writeParcelable(parcel, 3, this.highShelf, index, false);
        safeparcel.SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
