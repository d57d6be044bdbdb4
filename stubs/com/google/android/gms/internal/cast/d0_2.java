// Stand-in for Play services Cast's MediaRouter helper under its obfuscated name (internal.cast.d0): it holds the
// media session that the media router shows.
package com.google.android.gms.internal.cast;

import android.support.v4.media.session.MediaSessionCompat;

public class d0_2 {
    private MediaSessionCompat mediaSession;

    /** setMediaSessionCompat. */
    public void c1(MediaSessionCompat session) {
        mediaSession = session;
    }

    public MediaSessionCompat getMediaSession() {
        return mediaSession;
    }
}
