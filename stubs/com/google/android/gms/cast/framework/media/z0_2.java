// Stand-in for Play services Cast's notification actions provider binder under its obfuscated name (media.z0): the
// app's provider hands its actions and compact-view indices through it.
package com.google.android.gms.cast.framework.media;

import android.os.RemoteException;

import java.util.List;

public interface z0_2 {
    List<NotificationAction> getNotificationActions() throws RemoteException;

    int[] getCompactViewActionIndices() throws RemoteException;
}
