package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class f2_2 implements Parcelable.Creator {

    public final Object createFromParcel(Parcel parcel) {
        String field10 = null;
        String field13 = null;
        int field3 = 0, field4 = 0, field5 = 0, field6 = 0, field7 = 0, field8 = 0, field9 = 0, field11 = 0, field12 = 0;
        float field2 = 0.0F;
        int end = SafeParcelReader.x(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.q(parcel);
            switch (SafeParcelReader.l(header)) {
                case 2:
                    field2 = SafeParcelReader.p(parcel, header);
                    break;
                case 3:
                    field3 = SafeParcelReader.s(parcel, header);
                    break;
                case 4:
                    field4 = SafeParcelReader.s(parcel, header);
                    break;
                case 5:
                    field5 = SafeParcelReader.s(parcel, header);
                    break;
                case 6:
                    field6 = SafeParcelReader.s(parcel, header);
                    break;
                case 7:
                    field7 = SafeParcelReader.s(parcel, header);
                    break;
                case 8:
                    field8 = SafeParcelReader.s(parcel, header);
                    break;
                case 9:
                    field9 = SafeParcelReader.s(parcel, header);
                    break;
                case 10:
                    field10 = SafeParcelReader.f(parcel, header);
                    break;
                case 11:
                    field11 = SafeParcelReader.s(parcel, header);
                    break;
                case 12:
                    field12 = SafeParcelReader.s(parcel, header);
                    break;
                case 13:
                    field13 = SafeParcelReader.f(parcel, header);
                    break;
                default:
                    SafeParcelReader.w(parcel, header);
                    break;
            }
        }
        SafeParcelReader.k(parcel, end);
        return new t_2(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13);
    }

    public final Object[] newArray(int size) {
        return new t_2[size];
    }
}
