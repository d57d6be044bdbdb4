// Stand-in for Play services' TelemetryData (obfuscated name r): a telemetry config version and the key of the
// logged method.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;

public final class r extends AbstractSafeParcelable {
    public static final Parcelable.Creator<r> CREATOR = new Parcelable.Creator<r>() {
        @Override
        public r createFromParcel(Parcel parcel) {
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
            return new r(values[1], values[2]);
        }

        @Override
        public r[] newArray(int size) {
            return new r[size];
        }
    };

    private final int telemetryConfigVersion;
    private final int methodKey;

    public r(int telemetryConfigVersion, int methodKey) {
        this.telemetryConfigVersion = telemetryConfigVersion;
        this.methodKey = methodKey;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof r && ((r) o).telemetryConfigVersion == telemetryConfigVersion && ((r) o).methodKey == methodKey;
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
