// Stand-in for a Play services Cast parcelable of two strings (fields 2 and 3), read by StringPairCreator.
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;

public final class StringPairPayload extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringPairPayload> CREATOR = new StringPairCreator();

    private final String first;
    private final String second;

    public StringPairPayload(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof StringPairPayload)) {
            return false;
        }
        StringPairPayload that = (StringPairPayload) o;
        return java.util.Objects.equals(first, that.first) && java.util.Objects.equals(second, that.second);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(first, second);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, first, false);
        SafeParcelWriter.writeString(parcel, 3, second, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
