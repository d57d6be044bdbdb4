/*
 * Bundles the values of one media notification into an immutable snapshot. Every field is final
 * and is set once by the constructor without checks, so a null title, subtitle or session token is
 * kept as given.
 */
package app.cast.media;

import android.support.v4.media.session.MediaSessionCompat;

/** What the media notification shows; a new one is posted when any of it changes. */
final class NotificationState {
    final boolean isLive;
    final int streamType;
    final String title;
    final String subtitle;
    final MediaSessionCompat.Token sessionToken;
    final boolean canSkipNext;
    final boolean canSkipPrev;

    NotificationState(boolean isLive, int streamType, String title, String subtitle,
            MediaSessionCompat.Token sessionToken, boolean canSkipNext, boolean canSkipPrev) {
        this.isLive = isLive;
        this.streamType = streamType;
        this.title = title;
        this.subtitle = subtitle;
        this.sessionToken = sessionToken;
        this.canSkipNext = canSkipNext;
        this.canSkipPrev = canSkipPrev;
    }
}
