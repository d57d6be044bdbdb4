// Stand-in for Play services Cast's NotificationActionsProvider under its obfuscated name (media.g): only its class name is read.
package com.google.android.gms.cast.framework.media;

public abstract class g_2 {
}
