/*
 * Reads a SingleIntPayload from a safe-parcel Parcel. It keeps only the int in field 2 and skips
 * every other field. The read must end exactly at the object's end.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

public final class SingleIntCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
        // Stays 0 if the parcel has no field 2.
        int integer = 0;

        while (parcel.dataPosition() < end) {
            int header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
            // Any id other than 2 is skipped so that the next header read starts at the right
            // place.
            if (com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(header) != 2) {
                com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
                continue;
            }

            // If field 2 appears twice, for example with 5 and then 7, the result holds 7.
            integer = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, header);
        }

        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, end);
        return new SingleIntPayload(integer);
    }

    @Override
    public final Object[] newArray(int length) {
        return new SingleIntPayload[length];
    }
}
