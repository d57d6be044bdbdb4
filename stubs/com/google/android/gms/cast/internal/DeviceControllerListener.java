// Stand-in for Play services Cast's device-controller listener type: what the device reports to.
package com.google.android.gms.cast.internal;

public interface DeviceControllerListener {
}
