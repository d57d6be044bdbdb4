// Stand-in for Play services Cast's MediaError: an error a receiver reports for a media request
// (type, request id, detailed code, reason, custom JSON data), written in the layout MediaErrorCreator reads.
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;

public final class MediaError extends AbstractSafeParcelable {
    public static final Parcelable.Creator<MediaError> CREATOR = new MediaErrorCreator();

    private final String type;
    private final long requestId;
    private final Integer detailedErrorCode;
    private final String reason;
    private final JSONObject customData;

    public MediaError(String type, long requestId, Integer detailedErrorCode, String reason, JSONObject customData) {
        this.type = type;
        this.requestId = requestId;
        this.detailedErrorCode = detailedErrorCode;
        this.reason = reason;
        this.customData = customData;
    }

    public String getType() {
        return type;
    }

    public long getRequestId() {
        return requestId;
    }

    public Integer getDetailedErrorCode() {
        return detailedErrorCode;
    }

    public String getReason() {
        return reason;
    }

    public JSONObject getCustomData() {
        return customData;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MediaError)) {
            return false;
        }
        MediaError that = (MediaError) o;
        return requestId == that.requestId && java.util.Objects.equals(type, that.type)
                && java.util.Objects.equals(detailedErrorCode, that.detailedErrorCode)
                && java.util.Objects.equals(reason, that.reason)
                && java.util.Objects.equals(String.valueOf(customData), String.valueOf(that.customData));
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(type, requestId, detailedErrorCode, reason);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, type, false);
        SafeParcelWriter.writeLong(parcel, 3, requestId);
        SafeParcelWriter.writeIntegerObject(parcel, 4, detailedErrorCode, false);
        SafeParcelWriter.writeString(parcel, 5, reason, false);
        SafeParcelWriter.writeString(parcel, 6, customData == null ? null : customData.toString(), false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
