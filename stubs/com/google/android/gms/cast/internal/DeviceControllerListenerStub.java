// Stand-in for Play services Cast's device-controller listener base; the subclass holds the calls.
package com.google.android.gms.cast.internal;

public abstract class DeviceControllerListenerStub implements DeviceControllerListener {
}
