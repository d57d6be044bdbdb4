// Stand-in for Play services' parcel helpers: a parcelable behind a
// presence flag (createParcelable reads, writeParcelable writes) and the check that a call's data is used up
// (enforceNoDataAvail).
package com.google.android.gms.internal.cast;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCodecs {
    private ParcelCodecs() {
    }

    public static Parcelable createParcelable(Parcel parcel, Parcelable.Creator<?> creator) {
        return parcel.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(parcel);
    }

    public static void enforceNoDataAvail(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
