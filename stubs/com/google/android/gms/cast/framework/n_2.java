// Stand-in for Play services Cast framework's R.string under its obfuscated name (framework.n): the ids the media code
// reads, pointed at the app's own strings.
package com.google.android.gms.cast.framework;

public final class n_2 {
    /** The media notification channel's name. */
    public static final int D = app.R.string.cast_notification_channel;
    /** "Casting to %s". */
    public static final int b = app.R.string.cast_casting_to_device;

    private n_2() {
    }
}
