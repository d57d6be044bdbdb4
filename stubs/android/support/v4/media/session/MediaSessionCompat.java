// Stand-in for androidx.media's MediaSessionCompat (Google's repository only): the session's state (playback state,
// metadata, extras, session activity, callback, active flag) under the short names its callers use. The system's
// transport controls reach the session through getCallback().
package android.support.v4.media.session;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;

public class MediaSessionCompat {
    /** The token that identifies the session. */
    public static final class Token {
    }

    /** Transport controls, under the short names its callers override. */
    public abstract static class Callback {
        /** onSkipToPrevious. */
        public void A() {
        }

        /** onSkipToNext. */
        public void z() {
        }

        /** onCustomAction. */
        public void e(String action, Bundle extras) {
        }

        public boolean onMediaButtonEvent(Intent mediaButtonIntent) {
            return false;
        }

        /** onPause. */
        public void h() {
        }

        /** onPlay. */
        public void i() {
        }

        /** onSeekTo. */
        public void s(long position) {
        }
    }

    /** The session's controller: what the session shows. */
    public final class Controller {
        /** getMetadata. */
        public MediaMetadataCompat b() {
            return metadata;
        }

        public PlaybackStateCompat getPlaybackState() {
            return playbackState;
        }
    }

    private final Token token = new Token();
    private final Controller controller = new Controller();
    private final PendingIntent mediaButtonIntent;
    private PlaybackStateCompat playbackState;
    private MediaMetadataCompat metadata;
    private Bundle extras;
    private PendingIntent sessionActivity;
    private Callback callback;
    private boolean active;
    private boolean released;

    public MediaSessionCompat(Context context, String tag, ComponentName mediaButtonReceiver, PendingIntent mediaButtonIntent) {
        this.mediaButtonIntent = mediaButtonIntent;
    }

    /** getSessionToken. */
    public Token d() {
        return token;
    }

    /** getController. */
    public Controller b() {
        return controller;
    }

    /** setPlaybackState. */
    public void m(PlaybackStateCompat state) {
        playbackState = state;
    }

    /** setExtras. */
    public void k(Bundle extras) {
        this.extras = extras;
    }

    /** setMetadata. */
    public void l(MediaMetadataCompat metadata) {
        this.metadata = metadata;
    }

    /** setSessionActivity. */
    public void p(PendingIntent activity) {
        sessionActivity = activity;
    }

    /** setCallback. */
    public void i(Callback callback) {
        this.callback = callback;
    }

    /** setActive. */
    public void h(boolean active) {
        this.active = active;
    }

    /** release. */
    public void g() {
        released = true;
        active = false;
    }

    public Callback getCallback() {
        return callback;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isReleased() {
        return released;
    }

    public Bundle getExtras() {
        return extras;
    }

    public PendingIntent getSessionActivity() {
        return sessionActivity;
    }
}
