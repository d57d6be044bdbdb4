// Stand-in for Play services Cast's device-controller service: the Cast device is the host, so
// whoever plays the device implements this. connect/disconnect bind the controller's listener (DeviceControllerListener);
// the other calls join, launch and stop an application, send a message, (un)register a namespace, mute and set the volume.
package com.google.android.gms.cast.internal;

import android.os.RemoteException;

public interface DeviceControllerService {
    void connect(DeviceControllerListener listener) throws RemoteException;

    void disconnect() throws RemoteException;

    void joinApplication(String applicationId, String sessionId, com.google.android.gms.cast.JoinOptions options) throws RemoteException;

    void launchApplication(String applicationId, com.google.android.gms.cast.LaunchOptions options) throws RemoteException;

    void registerNamespace(String namespace) throws RemoteException;

    void sendMessage(String namespace, String message, long requestId) throws RemoteException;

    void setMute(boolean mute, double level, boolean muted) throws RemoteException;

    void setVolume(double level, double currentLevel, boolean muted) throws RemoteException;

    void stopApplication(String sessionId) throws RemoteException;

    void unregisterNamespace(String namespace) throws RemoteException;
}
