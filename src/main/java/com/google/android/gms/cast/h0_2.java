package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class h0_2 implements Parcelable.Creator {

    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.x(parcel);
        String str = null;
        String str2 = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.q(parcel);
            int fieldId = SafeParcelReader.l(header);
            if (fieldId == 1) {
                str = SafeParcelReader.f(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.w(parcel, header);
            } else {
                str2 = SafeParcelReader.f(parcel, header);
            }
        }
        SafeParcelReader.k(parcel, end);
        return new LoadRequestData(str, str2);
    }

    public final Object[] newArray(int size) {
        return new LoadRequestData[size];
    }
}
