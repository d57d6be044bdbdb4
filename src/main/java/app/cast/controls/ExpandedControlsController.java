package app.cast.controls;

import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.widget.CastSeekBar;

/**
 * Drives the expanded controls of a cast session: binds the control views to their listeners, turns their clicks
 * into the session's media commands and keeps the seek bar on the stream's progress.
 * Play/pause: {@link #onPlayPauseClicked} and {@link #onImageToggleClicked}; next and previous queue item:
 * {@link #onSkipClicked} and {@link #onViewActionClicked}; forward and rewind by a step: {@link #onPositionClicked}
 * and {@link #onPositionTapped}; mute: {@link #onImageActionClicked} and {@link #onViewToggleClicked}.
 */
public class ExpandedControlsController extends RemoteMediaClient.Callback {
    private final StreamProgress progress = StreamProgress.create();
    private CastSession session;
    private CastSeekBar seekBar;
    private boolean trackingTouch;

    public final StreamProgress getStreamProgress() {
        return progress;
    }

    public final void onSessionStarted(CastSession castSession) {
        onSessionEnded();
        session = castSession;
        progress.mediaClient = castSession.getRemoteMediaClient();
        if (progress.mediaClient != null) {
            progress.mediaClient.registerCallback(this);
        }
        onStatusUpdated();
    }

    public final void onSessionEnded() {
        if (progress.mediaClient != null) {
            progress.mediaClient.unregisterCallback(this);
        }
        progress.mediaClient = null;
        session = null;
    }

    public final void bindPlayPause(View view) {
        view.setOnClickListener(view instanceof ImageView ? new ImageToggleClickListener(this) : new PlayPauseClickListener(this));
    }

    public final void bindSkipNext(View view) {
        view.setOnClickListener(new SkipClickListener(this));
    }

    public final void bindSkipPrevious(View view) {
        view.setOnClickListener(new ViewActionClickListener(this));
    }

    public final void bindForward(View view, long skipMs) {
        view.setOnClickListener(new PositionClickListener(this, skipMs));
    }

    public final void bindRewind(View view, long skipMs) {
        view.setOnClickListener(new PositionTapListener(this, skipMs));
    }

    public final void bindMute(View view) {
        view.setOnClickListener(view instanceof ImageView ? new ImageActionClickListener(this) : new ViewToggleClickListener(this));
    }

    public final void bindSeekBar(CastSeekBar castSeekBar) {
        seekBar = castSeekBar;
        castSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        onStatusUpdated();
    }

    @Override
    public final void onStatusUpdated() {
        if (seekBar != null && !trackingTouch) {
            seekBar.setMaxProgress(progress.getDuration());
            seekBar.setProgress(progress.getPosition());
        }
    }

    private void togglePlayback() {
        if (progress.mediaClient != null) {
            progress.mediaClient.togglePlayback();
        }
    }

    private void toggleMute() {
        if (session != null) {
            session.setMute(!session.isMute());
        }
    }

    /** Seeks to a position on the progress scale, kept inside the seekable range. */
    private void seekTo(long position) {
        if (progress.mediaClient == null) {
            return;
        }
        long target = Math.min(Math.max(position, progress.getSeekableStart()), progress.getSeekableEnd());
        progress.mediaClient.seek(new MediaSeekOptions.Builder().setPosition(target + progress.getStreamStart()).build());
    }

    final void onPlayPauseClicked(View view) {
        togglePlayback();
    }

    final void onImageToggleClicked(ImageView view) {
        togglePlayback();
    }

    final void onSkipClicked(View view) {
        if (progress.mediaClient != null) {
            progress.mediaClient.queueNext(null);
        }
    }

    final void onViewActionClicked(View view) {
        if (progress.mediaClient != null) {
            progress.mediaClient.queuePrev(null);
        }
    }

    final void onPositionClicked(View view, long skipMs) {
        seekTo(progress.getPosition() + skipMs);
    }

    final void onPositionTapped(View view, long skipMs) {
        seekTo(progress.getPosition() - skipMs);
    }

    final void onImageActionClicked(ImageView view) {
        toggleMute();
    }

    final void onViewToggleClicked(View view) {
        toggleMute();
    }

    final void onSeekBarProgressChanged(CastSeekBar castSeekBar, int progressValue, boolean fromUser) {
    }

    final void onSeekBarStartTrackingTouch(CastSeekBar castSeekBar) {
        trackingTouch = true;
    }

    final void onSeekBarStopTrackingTouch(CastSeekBar castSeekBar) {
        trackingTouch = false;
        seekTo(castSeekBar.getProgress());
    }
}
