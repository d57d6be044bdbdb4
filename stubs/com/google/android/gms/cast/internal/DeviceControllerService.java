// Stand-in for Play services Cast's device-controller service: the Cast device is the host, so
// whoever plays the device implements this. connect/disconnect bind the controller's listener (DeviceControllerListener); c1 joins, d1
// launches and j1 stops an application; g1 sends a message; f1/l1 (un)register a namespace; h1 mutes; i1 sets volume.
package com.google.android.gms.cast.internal;

import android.os.RemoteException;

public interface DeviceControllerService {
    void connect(DeviceControllerListener listener) throws RemoteException;

    void disconnect() throws RemoteException;

    void c1(String applicationId, String sessionId, com.google.android.gms.cast.JoinOptions options) throws RemoteException;

    void d1(String applicationId, com.google.android.gms.cast.LaunchOptions options) throws RemoteException;

    void f1(String namespace) throws RemoteException;

    void g1(String namespace, String message, long requestId) throws RemoteException;

    void h1(boolean mute, double level, boolean muted) throws RemoteException;

    void i1(double level, double currentLevel, boolean muted) throws RemoteException;

    void j1(String sessionId) throws RemoteException;

    void l1(String namespace) throws RemoteException;
}
