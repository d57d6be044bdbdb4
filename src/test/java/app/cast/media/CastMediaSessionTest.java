package app.cast.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.ReconnectionService;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationAction;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.NotificationActionsProviderBinder;
import com.google.android.gms.internal.cast.MediaRouterSessionHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CastMediaSessionTest {
    private static final String RECEIVER = "app.cast.media.Receiver";

    private final Application context = RuntimeEnvironment.getApplication();
    private final MediaRouterSessionHolder router = new MediaRouterSessionHolder();
    private final RemoteMediaClient client = new RemoteMediaClient();
    private CastContext castContext;

    private CastMediaSession session(NotificationActionsProviderBinder provider) {
        NotificationOptions notificationOptions = new NotificationOptions(Collections.singletonList(""), new int[] {0},
                10000L, "app.cast.media.Target", provider);
        CastOptions options = new CastOptions(new CastMediaOptions(RECEIVER, "app.cast.media.Expanded", notificationOptions, true), true);
        castContext = new CastContext(options);
        return new CastMediaSession(context, options, router);
    }

    private static NotificationActionsProviderBinder provider(List<NotificationAction> actions, int[] indices) {
        return new NotificationActionsProviderBinder() {
            @Override
            public List<NotificationAction> getNotificationActions() {
                return actions;
            }

            @Override
            public int[] getCompactViewActionIndices() {
                return indices;
            }
        };
    }

    private MediaStatus playQueue(int streamType) {
        List<MediaQueueItem> queue = new ArrayList<>();
        for (int id = 1; id <= 3; id++) {
            MediaMetadata metadata = new MediaMetadata();
            metadata.putString("", "Song " + id);
            queue.add(new MediaQueueItem(id, new MediaInfo(streamType, 60000L, metadata)));
        }
        MediaStatus status = new MediaStatus(queue.get(1).getMedia(), MediaStatus.PLAYER_STATE_PLAYING, 5000L);
        status.setQueue(queue, 2, 0);
        client.setMediaStatus(status);
        return status;
    }

    @Test
    public void attachRefreshAndDetachDriveTheMediaSession() {
        MediaStatus status = playQueue(MediaInfo.STREAM_TYPE_BUFFERED);
        CastMediaSession cast = session(null);
        cast.attach(client, new CastDevice("Living room"));

        MediaSessionCompat mediaSession = router.getMediaSession();
        assertNotNull(mediaSession);
        assertTrue(mediaSession.isActive());
        assertTrue(mediaSession.getCallback() instanceof MediaSessionCallback);
        PlaybackStateCompat state = mediaSession.getController().getPlaybackState();
        assertEquals(3, state.getState());
        assertEquals(5000L, state.getPosition());
        assertEquals(256L, state.getActions());
        assertNotNull(mediaSession.getSessionActivity());
        // No image: a 1x1 placeholder stands in for the artwork.
        assertEquals(1, mediaSession.getController().getMetadata().getBitmap("").getWidth());
        Intent started = shadowOf(context).getNextStartedService();
        assertEquals(ReconnectionService.class.getName(), started.getComponent().getClassName());
        assertNotNull(context.getPackageManager().resolveService(started, 0));

        // The client's listener refreshes the session on a status change.
        status.setPlayerState(MediaStatus.PLAYER_STATE_PAUSED);
        client.setMediaStatus(status);
        assertEquals(2, mediaSession.getController().getPlaybackState().getState());

        cast.detach(0);
        assertNull(router.getMediaSession());
        assertTrue(mediaSession.isReleased());
        assertEquals(0, mediaSession.getController().getPlaybackState().getState());
        assertEquals(ReconnectionService.class.getName(), shadowOf(context).getNextStoppedService().getComponent().getClassName());
        // Detached: the client no longer reaches the session.
        client.setMediaStatus(status);
        assertEquals(0, mediaSession.getController().getPlaybackState().getState());
    }

    @Test
    public void liveStreamOffersNoSeekAndEndedMediaStopsReconnection() {
        playQueue(MediaInfo.STREAM_TYPE_LIVE);
        CastMediaSession cast = session(null);
        cast.attach(client, new CastDevice("Kitchen"));
        MediaSessionCompat mediaSession = router.getMediaSession();
        assertEquals(0L, mediaSession.getController().getPlaybackState().getPosition());
        assertEquals(0L, mediaSession.getController().getPlaybackState().getActions());
        assertNotNull(shadowOf(context).getNextStartedService());

        client.setMediaStatus(null);
        assertEquals(0, mediaSession.getController().getPlaybackState().getState());
        assertEquals(ReconnectionService.class.getName(), shadowOf(context).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void cropCallbackPadsArtworkToSixteenByNine() {
        playQueue(MediaInfo.STREAM_TYPE_BUFFERED);
        CastMediaSession cast = session(null);
        cast.attach(client, new CastDevice("Living room"));
        new CropCallback(cast).onBitmapReady(Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888));
        Bitmap art = router.getMediaSession().getController().getMetadata().getBitmap("");
        assertEquals(160, art.getWidth());
        assertEquals(90, art.getHeight());
        Bitmap background = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        new ArtCallback(cast).onBitmapReady(background);
        assertSame(background, router.getMediaSession().getController().getMetadata().getBitmap(""));
    }

    @Test
    public void transportControlsActOnTheRemoteClient() {
        MediaStatus status = playQueue(MediaInfo.STREAM_TYPE_BUFFERED);
        CastMediaSession cast = session(null);
        CastSession castSession = new CastSession(client);
        castContext.getSessionManager().startSession(castSession);
        cast.attach(client, new CastDevice("Living room"));
        MediaSessionCompat.Callback callback = router.getMediaSession().getCallback();

        callback.onPause();
        assertEquals(MediaStatus.PLAYER_STATE_PAUSED, status.getPlayerState());
        callback.onPlay();
        assertEquals(MediaStatus.PLAYER_STATE_PLAYING, status.getPlayerState());
        Intent button = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra("", new KeyEvent(KeyEvent.ACTION_DOWN, 127));
        assertTrue(callback.onMediaButtonEvent(button));
        assertEquals(MediaStatus.PLAYER_STATE_PAUSED, status.getPlayerState());

        callback.onSkipToNext();
        assertEquals(3, status.getCurrentItemId());
        callback.onSkipToPrevious();
        assertEquals(2, status.getCurrentItemId());
        callback.onSeekTo(42000L);
        assertEquals(42000L, status.getStreamPosition());
        assertEquals(42000L, router.getMediaSession().getController().getPlaybackState().getPosition());

        // Any other custom action goes on to the media intent receiver.
        callback.onCustomAction("app.cast.LIKE", null);
        Intent broadcast = shadowOf(context).getBroadcastIntents().get(0);
        assertEquals("app.cast.LIKE", broadcast.getAction());
        assertEquals(new ComponentName(context, RECEIVER), broadcast.getComponent());
        assertSame(castSession, castContext.getSessionManager().getCurrentCastSession());
    }

    @Test
    public void providerActionsBecomeCustomActions() {
        playQueue(MediaInfo.STREAM_TYPE_BUFFERED);
        CastMediaSession cast = session(provider(
                Arrays.asList(new NotificationAction("app.cast.LIKE", android.R.drawable.star_on, "Like")), new int[] {0}));
        cast.attach(client, new CastDevice("Living room"));

        List<PlaybackStateCompat.CustomAction> custom = router.getMediaSession().getController().getPlaybackState().getCustomActions();
        assertEquals(1, custom.size());
        assertEquals("app.cast.LIKE", custom.get(0).getAction());
        assertEquals("Like", custom.get(0).getName().toString());
        assertEquals(android.R.drawable.star_on, custom.get(0).getIcon());
    }

    @Test
    public void validOptionsNeedOneToFiveActionsAndIndicesInRange() {
        NotificationAction like = new NotificationAction("app.cast.LIKE", 0, "Like");
        assertTrue(MediaNotificationManager.isValidOptions(options(provider(Collections.singletonList(like), new int[] {0}))));
        assertTrue(MediaNotificationManager.isValidOptions(options(null)));
        assertFalse(MediaNotificationManager.isValidOptions(options(provider(Collections.emptyList(), new int[] {0}))));
        assertFalse(MediaNotificationManager.isValidOptions(options(provider(Collections.nCopies(6, like), new int[] {0}))));
        assertFalse(MediaNotificationManager.isValidOptions(options(provider(Collections.singletonList(like), new int[0]))));
        assertFalse(MediaNotificationManager.isValidOptions(options(provider(Collections.singletonList(like), new int[] {1}))));
        assertFalse(MediaNotificationManager.isValidOptions(new CastOptions(null, false)));
    }

    private static CastOptions options(NotificationActionsProviderBinder provider) {
        NotificationOptions notificationOptions = new NotificationOptions(Collections.emptyList(), new int[0], 30000L, null, provider);
        return new CastOptions(new CastMediaOptions(RECEIVER, null, notificationOptions, true), false);
    }
}
