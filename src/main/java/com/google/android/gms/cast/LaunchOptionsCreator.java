package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

public final class LaunchOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
        String language = null;
        boolean relaunchIfRunning = false;
        boolean androidReceiverCompatible = false;
        CredentialsData credentialsData = null;
        while (parcel.dataPosition() < end) {
            int header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
            switch (com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(header)) {
                case 2:
                    relaunchIfRunning = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    language = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    androidReceiverCompatible = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    credentialsData = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, header, CredentialsData.CREATOR);
                    break;
                default:
                    com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }

        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, end);
        return new LaunchOptions(relaunchIfRunning, language, androidReceiverCompatible, credentialsData);
    }

    @Override
    public final Object[] newArray(int length) {
        return new LaunchOptions[length];
    }
}
