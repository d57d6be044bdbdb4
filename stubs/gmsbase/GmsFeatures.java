// Stand-in for Play services' feature list of the telemetry API (package renamed gmsbase): the one feature
// its calls need and its client offers.
package gmsbase;

import com.google.android.gms.common.c_2;

public final class GmsFeatures {
    public static final c_2 callFeatures = new c_2("client_telemetry", 1L);

    public static final c_2[] apiFeatures = {callFeatures};

    private GmsFeatures() {
    }
}
