// Stand-in for Play services' TelemetryLoggingClient (obfuscated name t): logs telemetry data.
package com.google.android.gms.common.internal;

import tasks.Task;

public interface t_2 {
    Task d(r data);
}
