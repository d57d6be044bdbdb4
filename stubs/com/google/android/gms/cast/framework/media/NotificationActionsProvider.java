// Stand-in for Play services Cast's NotificationActionsProvider: only its class name is read.
package com.google.android.gms.cast.framework.media;

public abstract class NotificationActionsProvider {
}
