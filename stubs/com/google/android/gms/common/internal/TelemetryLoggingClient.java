// Stand-in for Play services' TelemetryLoggingClient: logs telemetry data.
package com.google.android.gms.common.internal;

import tasks.Task;

public interface TelemetryLoggingClient {
    Task log(TelemetryData data);
}
