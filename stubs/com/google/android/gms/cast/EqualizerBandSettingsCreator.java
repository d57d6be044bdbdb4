// Stand-in for Play services Cast's creator of the equalizer band (EqualizerBandSettings): frequency, Q factor and gain.
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class EqualizerBandSettingsCreator implements Parcelable.Creator<EqualizerBandSettings> {
    @Override
    public EqualizerBandSettings createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        float[] values = new float[3];
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int id = SafeParcelReader.getFieldId(header);
            if (id >= 2 && id <= 4) {
                values[id - 2] = SafeParcelReader.readFloat(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new EqualizerBandSettings(values[0], values[1], values[2]);
    }

    @Override
    public EqualizerBandSettings[] newArray(int size) {
        return new EqualizerBandSettings[size];
    }
}
