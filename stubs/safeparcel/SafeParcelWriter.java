// Stand-in for Play services' SafeParcelWriter: writes field-tagged parcels (a header of field id and size
// before each field; an object header first) that com.google.android.gms.common.internal.safeparcel.SafeParcelReader
// reads back.
package safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

public class SafeParcelWriter {
    private static final int OBJECT_HEADER = 20293;

    protected SafeParcelWriter() {
    }

    private static void writeHeader(Parcel parcel, int id, int size) {
        parcel.writeInt(id | (size << 16));
    }

    /** Opens a field whose size is filled in by {@link #finishVariableData}. */
    private static int beginVariableData(Parcel parcel, int id) {
        parcel.writeInt(id | 0xffff0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void finishVariableData(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static int beginObjectHeader(Parcel parcel) {
        return beginVariableData(parcel, OBJECT_HEADER);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        finishVariableData(parcel, start);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeIntegerObject(Parcel parcel, int id, Integer value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        writeInt(parcel, id, value);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        writeHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    public static void writeFloat(Parcel parcel, int id, float value) {
        writeHeader(parcel, id, 4);
        parcel.writeFloat(value);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        int start = beginVariableData(parcel, id);
        parcel.writeString(value);
        finishVariableData(parcel, start);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        int start = beginVariableData(parcel, id);
        value.writeToParcel(parcel, flags);
        finishVariableData(parcel, start);
    }
}
