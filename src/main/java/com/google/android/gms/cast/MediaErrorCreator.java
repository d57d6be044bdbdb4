/*
 * Reads a MediaError from a safe-parcel Parcel. It loops over field headers up to the object's end
 * and fills in values by field id. Unknown fields are skipped, the end is checked, and the result
 * is constructed.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

public final class MediaErrorCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
        // These are the defaults for missing fields. A parcel with no field 3 gives requestId 0,
        // and missing string or Integer fields stay null.
        long requestId = 0;
        String type = null;
        Integer detailedErrorCode = null;
        String reason = null;
        String customData = null;
        while (parcel.dataPosition() < end) {
            int header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
            // The ids map as follows: 2 is type, 3 is requestId, 4 is detailedErrorCode, 5 is
            // reason and 6 is customData. The constructor order below differs from this id order.
            switch (com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(header)) {
                case 2:
                    type = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    requestId = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    // Reading an Integer object rather than an int lets an absent code stay null
                    // instead of becoming 0.
                    detailedErrorCode = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readIntegerObject(parcel, header);
                    break;
                case 5:
                    reason = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    customData = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }

        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, end);
        // customData travels as a string and is converted here with CastUtils.parseJson before
        // construction. The arguments follow the constructor's order (type, requestId,
        // detailedErrorCode, reason, customData), not the field-id order.
        return new MediaError(type, requestId, detailedErrorCode, reason, com.google.android.gms.cast.internal.CastUtils.parseJson(customData));
    }

    @Override
    public final Object[] newArray(int length) {
        return new MediaError[length];
    }
}
