// Stand-in for Play services' parcel helper (package renamed gmsbase): a parcelable behind a presence flag.
package gmsbase;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelWriter {
    private ParcelWriter() {
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
