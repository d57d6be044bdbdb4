package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TextTrackStyleCreator implements Parcelable.Creator {

    public final Object createFromParcel(Parcel parcel) {
        String field10 = null;
        String field13 = null;
        int field3 = 0, field4 = 0, field5 = 0, field6 = 0, field7 = 0, field8 = 0, field9 = 0, field11 = 0, field12 = 0;
        float field2 = 0.0F;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    field2 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 3:
                    field3 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    field4 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    field5 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    field6 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    field7 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    field8 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 9:
                    field9 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 10:
                    field10 = SafeParcelReader.createString(parcel, header);
                    break;
                case 11:
                    field11 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 12:
                    field12 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 13:
                    field13 = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TextTrackStyle(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13);
    }

    public final Object[] newArray(int size) {
        return new TextTrackStyle[size];
    }
}
