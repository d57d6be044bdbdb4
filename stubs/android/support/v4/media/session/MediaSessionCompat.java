// Stand-in for androidx.media's MediaSessionCompat (Google's repository only): the session's state (playback state,
// metadata, extras, session activity, callback, active flag). The system's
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

    /** Transport controls. */
    public abstract static class Callback {
        public void onSkipToPrevious() {
        }

        public void onSkipToNext() {
        }

        public void onCustomAction(String action, Bundle extras) {
        }

        public boolean onMediaButtonEvent(Intent mediaButtonIntent) {
            return false;
        }

        public void onPause() {
        }

        public void onPlay() {
        }

        public void onSeekTo(long position) {
        }
    }

    /** The session's controller: what the session shows. */
    public final class Controller {
        public MediaMetadataCompat getMetadata() {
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

    public Token getSessionToken() {
        return token;
    }

    public Controller getController() {
        return controller;
    }

    public void setPlaybackState(PlaybackStateCompat state) {
        playbackState = state;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public void setMetadata(MediaMetadataCompat metadata) {
        this.metadata = metadata;
    }

    public void setSessionActivity(PendingIntent activity) {
        sessionActivity = activity;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void release() {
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
