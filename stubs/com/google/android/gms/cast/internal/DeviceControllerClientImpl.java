// Stand-in for Play services Cast's device-controller client built for a device.
package com.google.android.gms.cast.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.cast.CastDevice;

public final class DeviceControllerClientImpl extends DeviceControllerClient {
    private final CastDevice device;

    public DeviceControllerClientImpl(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings settings, CastDevice device,
            long flags, com.google.android.gms.cast.Cast.Listener listener, Bundle extras,
            com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener failedListener) {
        this.device = device;
    }
}
