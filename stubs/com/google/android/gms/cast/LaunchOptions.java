// Stand-in for Play services Cast's LaunchOptions: relaunch flag, language, receiver-compatibility flag and credentials,
// in the layout LaunchOptionsCreator reads.
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;

public final class LaunchOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LaunchOptions> CREATOR = new LaunchOptionsCreator();

    private final boolean relaunchIfRunning;
    private final String language;
    private final boolean receiverCompatible;
    private final CredentialsData credentials;

    public LaunchOptions(boolean relaunchIfRunning, String language, boolean receiverCompatible, CredentialsData credentials) {
        this.relaunchIfRunning = relaunchIfRunning;
        this.language = language;
        this.receiverCompatible = receiverCompatible;
        this.credentials = credentials;
    }

    public boolean getRelaunchIfRunning() {
        return relaunchIfRunning;
    }

    public String getLanguage() {
        return language;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LaunchOptions)) {
            return false;
        }
        LaunchOptions that = (LaunchOptions) o;
        return relaunchIfRunning == that.relaunchIfRunning && receiverCompatible == that.receiverCompatible
                && java.util.Objects.equals(language, that.language) && java.util.Objects.equals(credentials, that.credentials);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(relaunchIfRunning, language, receiverCompatible, credentials);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 2, relaunchIfRunning);
        SafeParcelWriter.writeString(parcel, 3, language, false);
        SafeParcelWriter.writeBoolean(parcel, 4, receiverCompatible);
        SafeParcelWriter.writeParcelable(parcel, 5, credentials, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
