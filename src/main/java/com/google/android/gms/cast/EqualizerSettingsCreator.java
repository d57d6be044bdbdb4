/*
 * Rebuilds an EqualizerSettings from a safe-parcel Parcel. It walks the fields up to the end
 * marked in the object header and keeps ids 2 and 3. Other ids are skipped, and the bands are then
 * passed to the constructor.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

public final class EqualizerSettingsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the offset just past this object, which bounds the loop below.
        int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
        EqualizerBandSettings lowShelf = null;
        EqualizerBandSettings highShelf = null;

        // If an id repeats, the later value overwrites the earlier one. Fields may arrive in any
        // order.
        while (parcel.dataPosition() < end) {
            int header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
            switch (com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(header)) {
                case 2:
                    lowShelf = (EqualizerBandSettings) com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, header, EqualizerBandSettings.CREATOR);
                    break;
                case 3:
                    highShelf = (EqualizerBandSettings) com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, header, EqualizerBandSettings.CREATOR);
                    break;
                default:
                    // Skipping keeps the read position aligned when the parcel holds fields this
                    // reader does not know.
                    com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }

        // Throws if the loop did not stop exactly at end, for example when a field ran past the
        // object's bounds.
        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, end);
        return new EqualizerSettings(lowShelf, highShelf);
    }

    @Override
    public final Object[] newArray(int length) {
        return new EqualizerSettings[length];
    }
}
