// Stand-in for Play services' TelemetryData: a telemetry config version and the key of the
// logged method.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;

public final class TelemetryData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TelemetryData> CREATOR = new Parcelable.Creator<TelemetryData>() {
        @Override
        public TelemetryData createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int[] values = new int[3];
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                int id = SafeParcelReader.getFieldId(header);
                if (id == 1 || id == 2) {
                    values[id] = SafeParcelReader.readInt(parcel, header);
                } else {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new TelemetryData(values[1], values[2]);
        }

        @Override
        public TelemetryData[] newArray(int size) {
            return new TelemetryData[size];
        }
    };

    private final int telemetryConfigVersion;
    private final int methodKey;

    public TelemetryData(int telemetryConfigVersion, int methodKey) {
        this.telemetryConfigVersion = telemetryConfigVersion;
        this.methodKey = methodKey;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TelemetryData && ((TelemetryData) o).telemetryConfigVersion == telemetryConfigVersion && ((TelemetryData) o).methodKey == methodKey;
    }

    @Override
    public int hashCode() {
        return 31 * telemetryConfigVersion + methodKey;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, telemetryConfigVersion);
        SafeParcelWriter.writeInt(parcel, 2, methodKey);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
