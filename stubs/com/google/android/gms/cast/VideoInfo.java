// Stand-in for Play services Cast's VideoInfo: width, height and HDR type, read by VideoInfoCreator.
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;

public final class VideoInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<VideoInfo> CREATOR = new VideoInfoCreator();

    private final int width;
    private final int height;
    private final int hdrType;

    public VideoInfo(int width, int height, int hdrType) {
        this.width = width;
        this.height = height;
        this.hdrType = hdrType;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof VideoInfo)) {
            return false;
        }
        VideoInfo that = (VideoInfo) o;
        return width == that.width && height == that.height && hdrType == that.hdrType;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(width, height, hdrType);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, width);
        SafeParcelWriter.writeInt(parcel, 3, height);
        SafeParcelWriter.writeInt(parcel, 4, hdrType);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
