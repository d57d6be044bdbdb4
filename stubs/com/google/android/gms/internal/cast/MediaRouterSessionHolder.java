// Stand-in for Play services Cast's MediaRouter helper: it holds the
// media session that the media router shows.
package com.google.android.gms.internal.cast;

import android.support.v4.media.session.MediaSessionCompat;

public class MediaRouterSessionHolder {
    private MediaSessionCompat mediaSession;

    /** setMediaSessionCompat. */
    public void setMediaSessionCompat(MediaSessionCompat session) {
        mediaSession = session;
    }

    public MediaSessionCompat getMediaSession() {
        return mediaSession;
    }
}
