// Stand-in for Play services Cast framework's R.string: the ids the media code
// reads, pointed at the app's own strings.
package com.google.android.gms.cast.framework;

public final class CastStrings {
    /** The media notification channel's name. */
    public static final int NOTIFICATION_CHANNEL_NAME = app.R.string.cast_notification_channel;
    /** "Casting to %s". */
    public static final int CASTING_TO_DEVICE = app.R.string.cast_casting_to_device;

    private CastStrings() {
    }
}
