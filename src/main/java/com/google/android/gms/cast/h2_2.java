package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class h2_2 implements Parcelable.Creator {

    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.x(parcel);
        int field2 = 0;
        int field3 = 0;
        int field4 = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.q(parcel);
            int fieldId = SafeParcelReader.l(header);
            if (fieldId == 2) {
                field2 = SafeParcelReader.s(parcel, header);
            } else if (fieldId == 3) {
                field3 = SafeParcelReader.s(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.w(parcel, header);
            } else {
                field4 = SafeParcelReader.s(parcel, header);
            }
        }
        SafeParcelReader.k(parcel, end);
        return new v_2(field2, field3, field4);
    }

    public final Object[] newArray(int size) {
        return new v_2[size];
    }
}
