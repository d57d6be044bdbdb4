// Stand-in for Play services' feature list of the telemetry API (package renamed gmsbase): the one feature
// its calls need and its client offers.
package gmsbase;

import com.google.android.gms.common.Feature;

public final class GmsFeatures {
    public static final Feature callFeatures = new Feature("client_telemetry", 1L);

    public static final Feature[] apiFeatures = {callFeatures};

    private GmsFeatures() {
    }
}
