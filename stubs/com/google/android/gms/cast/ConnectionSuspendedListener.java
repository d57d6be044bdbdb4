// Stand-in for Play services Cast's internal device-controller listener: told the status code when the
// device connection is suspended.
package com.google.android.gms.cast;

public interface ConnectionSuspendedListener {
    void onConnectionSuspended(int statusCode);
}
