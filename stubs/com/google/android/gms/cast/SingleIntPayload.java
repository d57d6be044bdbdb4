// Stand-in for a Play services Cast parcelable that carries one int (field 2), read by SingleIntCreator.
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;

public final class SingleIntPayload extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SingleIntPayload> CREATOR = new SingleIntCreator();

    private final int value;

    public SingleIntPayload(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SingleIntPayload && ((SingleIntPayload) o).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, value);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
