// Stand-in for Play services' TelemetryLoggingOptions (obfuscated name u): the API name that is logged for,
// handed to the service as a bundle.
package com.google.android.gms.common.internal;

import android.os.Bundle;

public final class u_2 {
    private final String api;

    public u_2(String api) {
        this.api = api;
    }

    public Bundle b() {
        Bundle bundle = new Bundle();
        if (api != null) {
            bundle.putString("api", api);
        }
        return bundle;
    }
}
