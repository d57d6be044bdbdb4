// Stand-in for Play services Cast's notification actions provider binder: the
// app's provider hands its actions and compact-view indices through it.
package com.google.android.gms.cast.framework.media;

import android.os.RemoteException;

import java.util.List;

public interface NotificationActionsProviderBinder {
    List<NotificationAction> getNotificationActions() throws RemoteException;

    int[] getCompactViewActionIndices() throws RemoteException;
}
