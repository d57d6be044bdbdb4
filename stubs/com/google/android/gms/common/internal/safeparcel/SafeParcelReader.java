// Stand-in for Play services' SafeParcelReader: reads the field-tagged parcels that safeparcel.SafeParcelWriter
// writes.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

public class SafeParcelReader {
    /** Field id of the header that opens every object. */
    public static final int OBJECT_HEADER = 20293;

    protected SafeParcelReader() {
    }

    public static int readHeader(Parcel parcel) {
        return parcel.readInt();
    }

    public static int getFieldId(int header) {
        return header & 0xffff;
    }

    public static int readSize(Parcel parcel, int header) {
        return (header & 0xffff0000) == 0xffff0000 ? parcel.readInt() : (header >>> 16) & 0xffff;
    }

    /** Checks the object header and answers the position where the object ends. */
    public static int validateObjectHeader(Parcel parcel) {
        int header = readHeader(parcel);
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (getFieldId(header) != OBJECT_HEADER || size < 0 || start + size > parcel.dataSize()) {
            throw new IllegalArgumentException("Bad object header: " + Integer.toHexString(header));
        }
        return start + size;
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalArgumentException("Overread allowed size end=" + end);
        }
    }

    public static String createString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static int readInt(Parcel parcel, int header) {
        readSize(parcel, header);
        return parcel.readInt();
    }

    public static Integer readIntegerObject(Parcel parcel, int header) {
        return readSize(parcel, header) == 0 ? null : parcel.readInt();
    }

    public static long readLong(Parcel parcel, int header) {
        readSize(parcel, header);
        return parcel.readLong();
    }

    public static float readFloat(Parcel parcel, int header) {
        readSize(parcel, header);
        return parcel.readFloat();
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        readSize(parcel, header);
        return parcel.readInt() != 0;
    }

    public static <T extends Parcelable> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }
}
