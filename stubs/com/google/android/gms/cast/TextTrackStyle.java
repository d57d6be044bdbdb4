// Stand-in for Play services Cast's TextTrackStyle: font scale, colours, edge, window and
// font settings, read by TextTrackStyleCreator. Field 13 is the custom data as JSON text.
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;

public final class TextTrackStyle extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TextTrackStyle> CREATOR = new TextTrackStyleCreator();

    private final float fontScale;
    /** Fields 3 to 9, 11 and 12, in that order. */
    private final int[] values;
    private final String fontFamily;
    private final String customData;

    public TextTrackStyle(float fontScale, int foregroundColor, int backgroundColor, int edgeType, int edgeColor, int windowType,
            int windowColor, int windowCornerRadius, String fontFamily, int fontGenericFamily, int fontStyle, String customData) {
        this.fontScale = fontScale;
        this.values = new int[] {foregroundColor, backgroundColor, edgeType, edgeColor, windowType, windowColor,
                windowCornerRadius, fontGenericFamily, fontStyle};
        this.fontFamily = fontFamily;
        this.customData = customData;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TextTrackStyle)) {
            return false;
        }
        TextTrackStyle that = (TextTrackStyle) o;
        return fontScale == that.fontScale && java.util.Arrays.equals(values, that.values)
                && java.util.Objects.equals(fontFamily, that.fontFamily) && java.util.Objects.equals(customData, that.customData);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(fontScale, java.util.Arrays.hashCode(values), fontFamily, customData);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeFloat(parcel, 2, fontScale);
        for (int i = 0; i < 7; i++) {
            SafeParcelWriter.writeInt(parcel, 3 + i, values[i]);
        }
        SafeParcelWriter.writeString(parcel, 10, fontFamily, false);
        SafeParcelWriter.writeInt(parcel, 11, values[7]);
        SafeParcelWriter.writeInt(parcel, 12, values[8]);
        SafeParcelWriter.writeString(parcel, 13, customData, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
