package app.cast.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLiveSeekableRange;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.widget.CastSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExpandedControlsControllerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void controlsDriveTheSessionsMediaClient() {
        MediaInfo first = new MediaInfo(MediaInfo.STREAM_TYPE_BUFFERED, 600_000L, new MediaMetadata());
        MediaStatus status = new MediaStatus(first, MediaStatus.PLAYER_STATE_PLAYING, 60_000L);
        status.setQueue(List.of(new MediaQueueItem(7, first), new MediaQueueItem(8, first)), 7, 0);
        RemoteMediaClient client = new RemoteMediaClient();
        client.setMediaStatus(status);
        CastSession session = new CastSession(client);

        ExpandedControlsController controller = new ExpandedControlsController();
        controller.onSessionStarted(session);
        StreamProgress progress = controller.getStreamProgress();
        assertEquals(60_000, progress.getPosition());
        assertEquals(600_000, progress.getDuration());

        View playPause = new View(context);
        ImageView playPauseImage = new ImageView(context);
        View next = new View(context);
        View previous = new View(context);
        View forward = new View(context);
        View rewind = new View(context);
        ImageView mute = new ImageView(context);
        CastSeekBar seekBar = new CastSeekBar(context);
        controller.bindPlayPause(playPause);
        controller.bindPlayPause(playPauseImage);
        controller.bindSkipNext(next);
        controller.bindSkipPrevious(previous);
        controller.bindForward(forward, 30_000L);
        controller.bindRewind(rewind, 30_000L);
        controller.bindMute(mute);
        controller.bindSeekBar(seekBar);
        assertEquals(600_000, seekBar.getMaxProgress());
        assertEquals(60_000, seekBar.getProgress());

        playPause.performClick();
        assertEquals(MediaStatus.PLAYER_STATE_PAUSED, status.getPlayerState());
        playPauseImage.performClick();
        assertEquals(MediaStatus.PLAYER_STATE_PLAYING, status.getPlayerState());

        forward.performClick();
        assertEquals(90_000L, client.getApproximateStreamPosition());
        assertEquals(90_000, seekBar.getProgress());
        rewind.performClick();
        rewind.performClick();
        rewind.performClick();
        assertEquals(0L, client.getApproximateStreamPosition());

        seekBar.dragTo(700_000);
        assertEquals(600_000L, client.getApproximateStreamPosition());
        seekBar.dragTo(300_000);
        assertEquals(300_000L, client.getApproximateStreamPosition());

        next.performClick();
        assertEquals(8, status.getCurrentItemId());
        next.performClick();
        assertEquals(8, status.getCurrentItemId());
        previous.performClick();
        assertEquals(7, status.getCurrentItemId());

        mute.performClick();
        assertTrue(session.isMute());

        controller.onSessionEnded();
        forward.performClick();
        assertEquals(0, progress.getPosition());
        assertEquals(1, progress.getDuration());
    }

    @Test
    public void liveStreamsKeepToTheSeekableRangeAndItsEdge() {
        MediaMetadata metadata = new MediaMetadata();
        MediaStatus status = new MediaStatus(new MediaInfo(MediaInfo.STREAM_TYPE_LIVE, -1L, metadata), MediaStatus.PLAYER_STATE_PLAYING, 50_000L);
        status.setLiveSeekableRange(new MediaLiveSeekableRange(1_000L, 61_000L));
        RemoteMediaClient client = new RemoteMediaClient();
        client.setMediaStatus(status);
        ExpandedControlsController controller = new ExpandedControlsController();
        controller.onSessionStarted(new CastSession(client));
        StreamProgress progress = controller.getStreamProgress();

        assertEquals(1_000L, progress.getStreamStart());
        assertEquals(49_000, progress.getPosition());
        assertEquals(60_000, progress.getDuration());
        assertEquals(0, progress.getSeekableStart());
        assertEquals(60_000, progress.getSeekableEnd());
        assertNull(progress.getBreakStart());
        assertFalse(progress.isAtLiveEdge());
        assertTrue(progress.isWithinLiveEdge(52_000L));

        View forward = new View(context);
        controller.bindForward(forward, 30_000L);
        forward.performClick();
        assertEquals(61_000L, client.getApproximateStreamPosition());
        assertTrue(progress.isAtLiveEdge());

        // The hidden metadata keys are all "": the one time value is both the section start and the break offset.
        metadata.putTimeMillis("", 5_000L);
        assertEquals(Long.valueOf(5_000L), progress.getMetadataStartTime());
        assertEquals(Long.valueOf(10_000L), progress.getBreakStart());
        assertEquals(5_000, progress.getDuration());
    }
}
