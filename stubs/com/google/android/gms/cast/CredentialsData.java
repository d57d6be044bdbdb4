// Stand-in for Play services Cast's CredentialsData (read by CredentialsDataCreator): credentials and their type.
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;

public final class CredentialsData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CredentialsData> CREATOR = new CredentialsDataCreator();

    private final String credentials;
    private final String credentialsType;

    public CredentialsData(String credentials, String credentialsType) {
        this.credentials = credentials;
        this.credentialsType = credentialsType;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CredentialsData)) {
            return false;
        }
        CredentialsData that = (CredentialsData) o;
        return java.util.Objects.equals(credentials, that.credentials) && java.util.Objects.equals(credentialsType, that.credentialsType);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(credentials, credentialsType);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, credentials, false);
        SafeParcelWriter.writeString(parcel, 2, credentialsType, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
