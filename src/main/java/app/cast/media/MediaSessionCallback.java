/*
 * Turns media session commands from the system into calls on the Cast session's remote media
 * client or session manager. These commands include play, pause, seeks, skips, media buttons and
 * custom actions. Each handler logs a debug line, fetches the client from the CastMediaSession at
 * the point of use, and does nothing when there is none. Known custom actions seek by the
 * notification's skip step or end the session. Unknown actions are rebroadcast to the session's
 * media intent receiver.
 */
package app.cast.media;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;

import apkmanager.stringen.v1.StringDecoder;

import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.internal.Logger;

final class MediaSessionCallback extends MediaSessionCompat.Callback {
	final CastMediaSession manager;

    MediaSessionCallback(CastMediaSession manager) {
        this.manager = manager;
    }

    /**
     * Adds a signed offset to the approximate current position and clamps the target to the
     * stream. At 5000 ms with an offset of -10000 it seeks to 0. At 45000 ms with an offset of
     * 30000 in a 60000 ms stream it seeks to 60000.
     */
    private final void seekRelative(long n) {
        RemoteMediaClient client = CastMediaSession.getRemoteMediaClient(this.manager);
        if (client == null) {
            return;
        }
        long position = Math.max(0L, n + client.getApproximateStreamPosition());
        this.seekTo(Math.min(client.getStreamDuration(), position));
    }

    private final void seekTo(long n) {
        RemoteMediaClient client = CastMediaSession.getRemoteMediaClient(this.manager);
        if (client == null) {
            return;
        }
        // The seek carries only a position, so every other MediaSeekOptions field keeps its
        // builder default.
        MediaSeekOptions.Builder builder = new MediaSeekOptions.Builder();
        builder.setPosition(n);
        client.seek(builder.build());
    }

    @Override
    public final void onSkipToPrevious() {
        Logger logger = CastMediaSession.getLogger();
        Object[] arrobject = new Object[]{};
        logger.d(StringDecoder._se_v1("").intern(), arrobject);
        if (CastMediaSession.getRemoteMediaClient(this.manager) != null) {
            CastMediaSession.getRemoteMediaClient(this.manager).queuePrev(null);
        }
    }

    @Override
    public final void onCustomAction(String action, Bundle bundle) {
        Logger logger = CastMediaSession.getLogger();
        Object[] arrobject = new Object[]{action};
        logger.d(StringDecoder._se_v1("").intern(), arrobject);
        // The hash picks a candidate case and equals confirms it. A hash match with different text
        // breaks out to the broadcast below, and so does any action that matches no case.
        switch (action.hashCode()) {
            default: {
                break;
            }
            case 1362116196: {
                if (!action.equals(StringDecoder._se_v1("").intern())) break;
                // Seeks forward by the notification's skip step. The last case seeks back by the
                // same step.
                this.seekRelative(CastMediaSession.getNotificationOptions(this.manager).getSkipStepMs());
                return;
            }
            case -124479363: {
                if (!action.equals(StringDecoder._se_v1("").intern())) break;
                // Both session-ending actions return without broadcasting, even when no session
                // manager is available. This one passes false as the stop-casting flag and the
                // next one passes true.
                if (CastMediaSession.getSessionManager(this.manager) != null) {
                    CastMediaSession.getSessionManager(this.manager).endCurrentSession(false);
                }
                return;
            }
            case -668151673: {
                if (!action.equals(StringDecoder._se_v1("").intern())) break;
                if (CastMediaSession.getSessionManager(this.manager) != null) {
                    CastMediaSession.getSessionManager(this.manager).endCurrentSession(true);
                }
                return;
            }
            case -1699820260: {
                if (!action.equals(StringDecoder._se_v1("").intern())) break;
                this.seekRelative(-CastMediaSession.getNotificationOptions(this.manager).getSkipStepMs());
                return;
            }
        }
        // Unmatched actions are sent as an explicit broadcast to the receiver component, so only
        // that component gets them.
        Intent intent = new Intent(action);
        intent.setComponent(CastMediaSession.getMediaIntentReceiverComponent(this.manager));
        CastMediaSession.getContext(this.manager).sendBroadcast(intent);
    }

    @Override
    public final boolean onMediaButtonEvent(Intent intent) {
        Logger logger = CastMediaSession.getLogger();
        Object[] arrobject = new Object[]{};
        logger.d(StringDecoder._se_v1("").intern(), arrobject);
        KeyEvent keyEvent = (KeyEvent) intent.getParcelableExtra(StringDecoder._se_v1("").intern());
        // Only two key codes toggle playback. Returning true in every case marks the event as
        // handled, so the base class never turns media buttons into onPlay or onPause.
        if (keyEvent != null && (keyEvent.getKeyCode() == 127 || keyEvent.getKeyCode() == 126) && CastMediaSession.getRemoteMediaClient(this.manager) != null) {
            CastMediaSession.getRemoteMediaClient(this.manager).togglePlayback();
        }
        return true;
    }

    @Override
    public final void onPause() {
        Logger logger = CastMediaSession.getLogger();
        Object[] arrobject = new Object[]{};
        logger.d(StringDecoder._se_v1("").intern(), arrobject);
        if (CastMediaSession.getRemoteMediaClient(this.manager) != null) {
            // This toggles rather than pausing outright, exactly as onPlay does.
            CastMediaSession.getRemoteMediaClient(this.manager).togglePlayback();
        }
    }

    @Override
    public final void onPlay() {
        Logger logger = CastMediaSession.getLogger();
        Object[] arrobject = new Object[]{};
        logger.d(StringDecoder._se_v1("").intern(), arrobject);
        if (CastMediaSession.getRemoteMediaClient(this.manager) != null) {
            CastMediaSession.getRemoteMediaClient(this.manager).togglePlayback();
        }
    }

    @Override
    public final void onSeekTo(long position) {
        Logger logger = CastMediaSession.getLogger();
        Object[] arrobject = new Object[]{position};
        logger.d(StringDecoder._se_v1("").intern(), arrobject);
        this.seekTo(position);
    }

    @Override
    public final void onSkipToNext() {
        Logger logger = CastMediaSession.getLogger();
        Object[] arrobject = new Object[]{};
        logger.d(StringDecoder._se_v1("").intern(), arrobject);
        if (CastMediaSession.getRemoteMediaClient(this.manager) != null) {
            CastMediaSession.getRemoteMediaClient(this.manager).queueNext(null);
        }
    }
}
