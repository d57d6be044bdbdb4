package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class g2_2 implements Parcelable.Creator {

    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.x(parcel);
        String str = null;
        String str2 = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.q(parcel);
            int fieldId = SafeParcelReader.l(header);
            if (fieldId == 2) {
                str = SafeParcelReader.f(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.w(parcel, header);
            } else {
                str2 = SafeParcelReader.f(parcel, header);
            }
        }
        SafeParcelReader.k(parcel, end);
        return new u_2(str, str2);
    }

    public final Object[] newArray(int size) {
        return new u_2[size];
    }
}
