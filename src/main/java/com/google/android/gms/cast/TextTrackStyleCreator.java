package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TextTrackStyleCreator implements Parcelable.Creator {

    public final Object createFromParcel(Parcel parcel) {
        String fontFamily = null;
        String customData = null;
        int foregroundColor = 0, backgroundColor = 0, edgeType = 0, edgeColor = 0, windowType = 0, windowColor = 0, windowCornerRadius = 0, fontGenericFamily = 0, fontStyle = 0;
        float fontScale = 0.0F;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    fontScale = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 3:
                    foregroundColor = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    backgroundColor = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    edgeType = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    edgeColor = SafeParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    windowType = SafeParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    windowColor = SafeParcelReader.readInt(parcel, header);
                    break;
                case 9:
                    windowCornerRadius = SafeParcelReader.readInt(parcel, header);
                    break;
                case 10:
                    fontFamily = SafeParcelReader.createString(parcel, header);
                    break;
                case 11:
                    fontGenericFamily = SafeParcelReader.readInt(parcel, header);
                    break;
                case 12:
                    fontStyle = SafeParcelReader.readInt(parcel, header);
                    break;
                case 13:
                    customData = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TextTrackStyle(fontScale, foregroundColor, backgroundColor, edgeType, edgeColor, windowType, windowColor, windowCornerRadius, fontFamily, fontGenericFamily, fontStyle, customData);
    }

    public final Object[] newArray(int size) {
        return new TextTrackStyle[size];
    }
}
