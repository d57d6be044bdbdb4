/*
 * Mirrors the state of a cast RemoteMediaClient into a MediaSessionCompat and keeps the media
 * notification and the ReconnectionService in step with it. attach() stores the client and device,
 * registers one listener, builds the media-button PendingIntent and, if media sessions are
 * enabled, creates and activates the session before calling refresh(). refresh() reads the
 * client's state and current media and feeds them to updatePlaybackState(). updatePlaybackState()
 * writes the playback state, actions, extras and metadata, then starts artwork loads whose results
 * come back through updateArtwork(). detach() undoes all of this, and the isActive flag allows one
 * attach per detach.
 */
package app.cast.media;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import apkmanager.stringen.v1.StringDecoder;

import app.platform.VersionCheck;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.ReconnectionService;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationAction;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.NotificationActionsProviderBinder;
import com.google.android.gms.cast.internal.Logger;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.internal.cast.MediaRouterSessionHolder;
import com.google.android.gms.internal.cast.CastHandler;

import java.util.List;

/**
 * Keeps a media session in sync with the remote media client of a cast session and drives the
 * media notification and the reconnection service.
 */
public final class CastMediaSession {

    /**
     * Shared by every instance and handed out through getLogger() to other code in this package.
     */
    private static final Logger logger = new Logger(StringDecoder.decode("").intern());

    private final Context context;
    /**
     * Request code of the media-button broadcast PendingIntent built in attach().
     */
    public static final int REQUEST_CODE = 0;

    private final MediaRouterSessionHolder mediaRouterHolder;
    private final MediaNotificationManager notificationManager;
    /**
     * Despite its name, this holds CastOptions, the source of the reconnection flag and of the
     * CastMediaOptions read in several places.
     */
    private final CastOptions castContext;
    /**
     * Null when the options name no expanded controller activity; then no session activity is set.
     */
    private final ComponentName expandedControllerComponent;
    /**
     * Null when no receiver class is configured, which makes attach() refuse to run.
     */
    private final ComponentName mediaIntentReceiverComponent;


    /**
     * Bound to the main looper, so the delayed reconnection retry runs on the main thread.
     */
    private final Handler handler;
    /**
     * Calls startReconnectionService(false), so a retry never schedules a further retry.
     */
    private final Runnable reconnectionRunnable;
    private final RemoteMediaClient.Callback remoteMediaClientListener;
    /**
     * Non-null only between an attach() with media sessions enabled and the next detach(); most
     * writers return early when it is null.
     */
    private MediaSessionCompat mediaSession;
    /**
     * The four custom actions are built lazily by addCustomAction() and then reused; detach() does
     * not clear them.
     */
    private PlaybackStateCompat.CustomAction disconnectAction;
    private PlaybackStateCompat.CustomAction stopCastingAction;
    private PlaybackStateCompat.CustomAction skipForwardAction;
    private PlaybackStateCompat.CustomAction skipBackwardAction;
    private final NotificationOptions notificationOptions;
    private final com.google.android.gms.cast.framework.SessionManager castSessionManager;
    /**
     * Loads artwork for image slot 3; its result goes through ArtCallback.
     */
    private final ImageLoader secondaryImageFetcher;
    /**
     * Loads artwork for image slot 0; its result goes through CropCallback.
     */
    private final ImageLoader primaryImageFetcher;
    /**
     * Set by attach() and cleared by detach(); null means refresh() and the action flag logic have
     * nothing to read.
     */
    private RemoteMediaClient remoteMediaClient;
    private MediaSessionCompat.Callback mediaSessionCallback;
    private CastDevice castDevice;
    /**
     * Guards attach() and detach() so each only takes effect once per cycle.
     */
    private boolean isActive;

    public CastMediaSession(Context context,CastOptions castContext,MediaRouterSessionHolder mediaRouterHolder) {
        this.context = context;
        this.castContext = castContext;
        this.mediaRouterHolder = mediaRouterHolder;
        // The session manager stays null when no shared CastContext exists.
        CastContext castContext1 = CastContext.getSharedInstance();
        if (castContext1 == null){
            this.castSessionManager = null;
        }
        else {
            this.castSessionManager = castContext1.getSessionManager();
        }
        CastMediaOptions castOptions = castContext.getCastMediaOptions();
        // Null CastMediaOptions yield null notification options, which later blocks attach().
        this.notificationOptions = castOptions == null ? null : castOptions.getNotificationOptions();
        // Created once so that the same listener instance is registered in attach() and
        // unregistered in detach().
        this.remoteMediaClientListener = new RemoteMediaListener(this,null);
        String expandedControllerActivityClassName = castOptions == null ? null : castOptions.getExpandedControllerActivityClassName();
        // TextUtils.isEmpty covers both null and "", so a missing class name gives a null
        // component instead of a broken one.
        this.expandedControllerComponent = !TextUtils.isEmpty(expandedControllerActivityClassName) ? new ComponentName(context,expandedControllerActivityClassName) : null;
        String mediaIntentReceiverClassName = castOptions == null ? null : castOptions.getMediaIntentReceiverClassName();
        this.mediaIntentReceiverComponent = !TextUtils.isEmpty(mediaIntentReceiverClassName) ? new ComponentName(context,mediaIntentReceiverClassName) : null;

        this.primaryImageFetcher = new ImageLoader(context);
        this.primaryImageFetcher.setCallback(new CropCallback(this));
        this.secondaryImageFetcher = new ImageLoader(context);
        this.secondaryImageFetcher.setCallback(new ArtCallback(this));

        this.handler = new CastHandler(Looper.getMainLooper());
        // Without valid options there is no notification manager; every notification path and the
        // action building in updatePlaybackState() check for null.
        if (MediaNotificationManager.isValidOptions(castContext)){
            this.notificationManager = new MediaNotificationManager(context);
        }
        else {
            this.notificationManager = null;
        }
        // A lambda rather than a direct call so that handler.removeCallbacks() can cancel this
        // exact pending retry.
        this.reconnectionRunnable = () -> startReconnectionService(false);
    }

    /**
     * These static accessors give other classes in the package read access to private fields.
     */
    static ComponentName getMediaIntentReceiverComponent(CastMediaSession session) {
        return session.mediaIntentReceiverComponent;
    }

    static Context getContext(CastMediaSession session) {
        return session.context;
    }

    static com.google.android.gms.cast.framework.SessionManager getSessionManager(CastMediaSession session) {
        return session.castSessionManager;
    }

    static NotificationOptions getNotificationOptions(CastMediaSession session) {
        return session.notificationOptions;
    }

    static RemoteMediaClient getRemoteMediaClient(CastMediaSession session) {
        return session.remoteMediaClient;
    }

    static Logger getLogger() {
        return logger;
    }

    /**
     * Starts the ReconnectionService when the options enable it; isImag controls whether one
     * delayed retry is posted if the start throws IllegalStateException.
     */
    private final void startReconnectionService(boolean isImag){
        boolean enableReconnect = castContext.getEnableReconnectionService();
        if (enableReconnect) {
            if (reconnectionRunnable != null) {
                // Removes any queued retry first, so at most one retry is ever pending.
                handler.removeCallbacks(reconnectionRunnable);
            }
            Intent intent = new Intent(context, ReconnectionService.class);
            // Setting the package limits the intent to this app's own service.
            intent.setPackage(context.getPackageName());
            try {
                context.startService(intent);
            }
            catch (IllegalStateException exception){
                // Retry once after a second
                if (isImag)
                {
                    // Only callers passing true get the retry; the retry itself passes false, so a
                    // failing start is retried at most once per call.
                    handler.postDelayed(reconnectionRunnable, 1000L);
                }
            }
        }
    }

    /**
     * Static bridge for the image callbacks; updatePlaybackState() also calls it with a null
     * bitmap when an item has no image.
     */
    static void updateArtwork(CastMediaSession session, Bitmap bitmap, int image){
        session.applyArtwork(bitmap,image);
    }

    /**
     * Does nothing when no notification manager was created.
     */
    private final void hideNotification(){
        if (notificationManager != null){
            Logger logger = CastMediaSession.logger;
            Object[] objects = new Object[0];
            logger.d(StringDecoder.decode("").intern(), objects);
            notificationManager.hideNotification();
        }
    }

    /**
     * Also cancels a pending retry, so a delayed start cannot restart the service after it was
     * stopped.
     */
    private final void stopReconnectionService(){
        if (castContext.getEnableReconnectionService()){
            handler.removeCallbacks(reconnectionRunnable);
            Intent intent = new Intent(context,ReconnectionService.class);
            intent.setPackage(context.getPackageName());
            context.stopService(intent);
        }
    }

    /**
     * Builds a PlaybackStateCompat from the remote client and the notification options and pushes
     * it to the session. For a non-zero state it also sets extras, the session activity and title
     * metadata, and starts the artwork loads.
     */
    private final void updatePlaybackState(int state,MediaInfo mediaInfo) {
        long mediaFlags;
        MediaSessionCompat session = mediaSession;
        // With no session there is nothing to update, including metadata and artwork.
        if (session == null) {
            return;
        }
        Bundle bundle = new Bundle();
        PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder();
        RemoteMediaClient remoteMedia = remoteMediaClient;
        long remotePos = 0;
        PlaybackStateCompat stateCompat;
        if (remoteMedia != null && notificationManager != null) {
            // The position is 0 when the remote state is 0 or the stream is live; otherwise the
            // approximate stream position is used.
            long maxPos = (remoteMedia.getMediaSessionState() == 0 || remoteMedia.isLiveStream()) ? 0 : remoteMedia.getApproximateStreamPosition();
            stateBuilder.setState(state, maxPos, 1.0f);
            // State 0 (PlaybackStateCompat.STATE_NONE) gets no actions and no custom actions.
            if (state == 0) {
                stateCompat = stateBuilder.build();
            } else {
                NotificationActionsProviderBinder actionsProvider = (this.notificationOptions != null) ? this.notificationOptions.getNotificationActionsProvider() : null;
                RemoteMediaClient client = this.remoteMediaClient;
                // 256 is PlaybackStateCompat.ACTION_SEEK_TO, offered only for non-live content
                // while no ad is playing.
                if (client != null && !client.isLiveStream() && !client.isPlayingAd()) {
                    mediaFlags = 256L;
                } else {
                    mediaFlags = 0L;
                }
                // Actions from the provider take precedence, and the static action list in the
                // options is used only when there is no provider.
                if (actionsProvider != null) {
                    List<NotificationAction> notificationActions = ActionHelper.getActions(actionsProvider);
                    if (notificationActions != null) {
                        for (NotificationAction mediaAction : notificationActions) {
                            String action = mediaAction.getAction();
                            // The three supported actions become action bits, possibly adding
                            // flags to the extras bundle; every other action becomes a custom
                            // action.
                            if (CastMediaSession.isSupportedAction(action)) {
                                mediaFlags |= computeActionFlag(action, state, bundle);
                            } else {
                                addCustomAction(stateBuilder, action, mediaAction);
                            }
                        }
                    }
                } else {
                    if (this.notificationOptions != null) {
                        for (String action2 : this.notificationOptions.getActions()) {
                            if (CastMediaSession.isSupportedAction(action2)) {
                                mediaFlags |= computeActionFlag(action2, state, bundle);
                            } else {
                                addCustomAction(stateBuilder, action2, null);
                            }
                        }
                    }
                }
                // Seek and action bits are combined, e.g. 256 | 514 when the seek bit is set, a
                // play/pause action is listed and the state is 3.
                stateCompat = stateBuilder.setActions(mediaFlags).build();
            }
        } else {
            // Without a client or notification manager the builder's default state is published
            // with no actions.
            stateCompat = stateBuilder.build();
        }
        session.setPlaybackState(stateCompat);
        String key = StringDecoder.decode("").intern();
        // The extras are written only if one of these two keys ended up in the bundle; otherwise
        // the session keeps its previous extras.
        if (notificationOptions != null && notificationOptions.zzp()) {
            bundle.putBoolean(key, true);
        }
        String key2 = StringDecoder.decode("").intern();
        if (notificationOptions != null && notificationOptions.zzo()) {
            bundle.putBoolean(key2, true);
        }
        if (bundle.containsKey(key) || bundle.containsKey(key2)) {
            session.setExtras(bundle);
        }
        // State 0 clears the metadata and skips the activity, metadata and artwork steps below.
        if (state == 0) {
            session.setMetadata(new MediaMetadataCompat.Builder().build());
            return;
        }
        if (remoteMedia != null) {
            PendingIntent pendingIntent = null;
            if (expandedControllerComponent != null) {
                Intent intent = new Intent();
                intent.setComponent(expandedControllerComponent);
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent per component,
                // and FLAG_IMMUTABLE keeps receivers from altering it.
                pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            }
            if (pendingIntent != null) {
                session.setSessionActivity(pendingIntent);
            }
        }
        if (remoteMedia == null) {
            return;
        }
        MediaSessionCompat currentSession = mediaSession;
        // Metadata needs both a live session and media info; refresh() may pass null media info.
        if (currentSession == null || mediaInfo == null) {
            return;
        }
        MediaMetadata mediaMetadata = mediaInfo.getMetadata();
        if (mediaMetadata == null) {
            return;
        }
        RemoteMediaClient remoteMediaClient = this.remoteMediaClient;
        // Live streams keep the duration value at 0; otherwise the stream duration is stored.
        if (remoteMediaClient == null || !remoteMediaClient.isLiveStream()) {
            remotePos = mediaInfo.getStreamDuration();
        }
        String primaryText = mediaMetadata.getString(StringDecoder.decode("").intern());
        String secondaryText = mediaMetadata.getString(StringDecoder.decode("").intern());
        // Starting from the existing metadata keeps previously set fields such as artwork.
        MediaMetadataCompat.Builder updatedMetadata = createMetadataBuilder().putLong(StringDecoder.decode("").intern(), remotePos);
        if (primaryText != null) {
            updatedMetadata.putString(StringDecoder.decode("").intern(), primaryText);
            // The primary text is written under two metadata keys.
            updatedMetadata.putString(StringDecoder.decode("").intern(), primaryText);
        }
        if (secondaryText != null) {
            updatedMetadata.putString(StringDecoder.decode("").intern(), secondaryText);
        }
        currentSession.setMetadata(updatedMetadata.build());
        // With no image URI, updateArtwork(null) stores the transparent placeholder instead of
        // leaving the old artwork in place.
        Uri imageUrl = getImageUri(mediaMetadata, 0);
        if (imageUrl != null) {
            primaryImageFetcher.load(imageUrl);
        } else {
            updateArtwork(this, null, 0);
        }
        Uri backgroundImageUrl = getImageUri(mediaMetadata, 3);
        if (backgroundImageUrl != null) {
            secondaryImageFetcher.load(backgroundImageUrl);
        } else {
            updateArtwork(this, null, 3);
        }
    }

    /**
     * Adds one custom action to the builder. The four known names reuse lazily built cached
     * actions; any other name is built from the NotificationAction, or skipped when that is null.
     */
    private final void addCustomAction(PlaybackStateCompat.Builder stateBuilder, String action, NotificationAction mediaAction) {
        PlaybackStateCompat.CustomAction customAction;
        NotificationOptions notificationOptions = this.notificationOptions;
        // Known actions use cached custom actions; anything else is built from the notification action.
        customActionLookup: {
            // The hashCode picks a case and equals() confirms it, so a name that only shares a
            // hash falls through to the generic build.
            switch (action.hashCode()) {
                case -1699820260: {
                    String key = StringDecoder.decode("").intern();
                    if (action.equals(key)) {
                        // Built once from the skip step; if the notification options are null the
                        // cache stays null and nothing is added.
                        if (skipForwardAction == null) {
                            NotificationOptions hOptions = notificationOptions;
                            if (hOptions != null) {
                                // The skip step lets ActionHelper choose a matching title and
                                // icon.
                                long step = hOptions.getSkipStepMs();
                                int forwardResId = ActionHelper.getForwardTitle(hOptions, step);
                                int drawableId = ActionHelper.getForwardIcon(this.notificationOptions, step);
                                skipForwardAction = new PlaybackStateCompat.CustomAction.Builder(key, context.getResources().getString(forwardResId), drawableId).build();
                            }
                        }
                        customAction = skipForwardAction;
                        break customActionLookup;
                    }
                    // A plain break leaves only the switch, so an unmatched name goes on to the
                    // generic build below.
                    break;
                }
                case -668151673: {
                    String key2 = StringDecoder.decode("").intern();
                    if (action.equals(key2)) {
                        if (disconnectAction == null) {
                            NotificationOptions options = notificationOptions;
                            if (options != null) {
                                // Uses the disconnect title and drawable from the options.
                                disconnectAction = new PlaybackStateCompat.CustomAction.Builder(key2, context.getResources().getString(options.getDisconnectTitleResId()), this.notificationOptions.getDisconnectDrawableResId()).build();
                            }
                        }
                        customAction = disconnectAction;
                        break customActionLookup;
                    }
                    break;
                }
                case -124479363: {
                    String key3 = StringDecoder.decode("").intern();
                    if (action.equals(key3)) {
                        if (stopCastingAction == null) {
                            NotificationOptions options2 = notificationOptions;
                            if (options2 != null) {
                                // Reuses the disconnect title and drawable, so this action looks
                                // like the disconnect action.
                                stopCastingAction = new PlaybackStateCompat.CustomAction.Builder(key3, context.getResources().getString(options2.getDisconnectTitleResId()), this.notificationOptions.getDisconnectDrawableResId()).build();
                            }
                        }
                        customAction = stopCastingAction;
                        break customActionLookup;
                    }
                    break;
                }
                case 1362116196: {
                    String key4 = StringDecoder.decode("").intern();
                    if (action.equals(key4)) {
                        if (skipBackwardAction == null) {
                            NotificationOptions hOptions2 = notificationOptions;
                            if (hOptions2 != null) {
                                long step2 = hOptions2.getSkipStepMs();
                                int rewindResId = ActionHelper.getRewindTitle(hOptions2, step2);
                                int rewindDrawableId = ActionHelper.getRewindIcon(this.notificationOptions, step2);
                                skipBackwardAction = new PlaybackStateCompat.CustomAction.Builder(key4, context.getResources().getString(rewindResId), rewindDrawableId).build();
                            }
                        }
                        customAction = skipBackwardAction;
                        break customActionLookup;
                    }
                    break;
                }
                default:
                    break;
            }
            // Actions from the static options list arrive with a null mediaAction, so unknown
            // names from that list add nothing.
            if (mediaAction != null) {
                customAction = new PlaybackStateCompat.CustomAction.Builder(action, mediaAction.getContentDescription(), mediaAction.getIconResId()).build();
            } else {
                customAction = null;
            }
        }
        // A cached action can still be null when the options were null, so nothing is added in
        // that case.
        if (customAction != null) {
            stateBuilder.addCustomAction(customAction);
        }
    }

    /**
     * Copies the session's current metadata so that partial updates such as title or artwork do
     * not wipe the other fields.
     */
    private final MediaMetadataCompat.Builder createMetadataBuilder() {
        MediaSessionCompat session = mediaSession;
        MediaMetadataCompat mediaMetadata = session == null ? null : session.getController().getMetadata();
        if (mediaMetadata == null) {
            return new MediaMetadataCompat.Builder();
        }
        return new MediaMetadataCompat.Builder(mediaMetadata);
    }

    /**
     * Stores a bitmap in the session metadata under a key chosen by whether image is 0, keeping
     * every other field.
     */
    private final void applyArtwork(Bitmap bitmap, int image) {
        MediaSessionCompat session = mediaSession;
        if (session == null) {
            return;
        }
        if (bitmap == null) {
            // Transparent 1x1 placeholder
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            // Colour 0 makes every pixel fully transparent.
            bitmap.eraseColor(0);
        }
        MediaMetadataCompat.Builder metadataBuilder = createMetadataBuilder();
        MediaMetadataCompat metadata = metadataBuilder.putBitmap(image == 0 ? "" : "", bitmap).build();
        session.setMetadata(metadata);
    }

    /**
     * Returns the URL of the first image in the metadata, or null when the metadata has no images.
     */
    private final android.net.Uri getImageUri(MediaMetadata metadata, int imageIndex) {
        CastMediaOptions castMediaOptions = castContext.getCastMediaOptions();
        if (castMediaOptions != null) {
            castMediaOptions.getImagePicker();
        }
        WebImage webImage = null;
        if (metadata.hasImages()) {
            webImage = metadata.getImages().get(0);
        }
        if (webImage == null) {
            return null;
        }
        return webImage.getUrl();
    }

    /**
     * Maps a supported action to PlaybackStateCompat action bits for the given state and can
     * record flags in the extras bundle; unknown names yield 0.
     */
    private final long computeActionFlag(String action, int mediaState, Bundle bundledData) {
        long actionFlag;
        switch (action.hashCode()) {
            case -945151566:
                // The hash check alone is not enough, so equals() must also match before the flag
                // is computed.
                if (!action.equals(StringDecoder.decode("").intern())) {
                    return 0;
                }
                RemoteMediaClient client2 = remoteMediaClient;
                if (client2 != null) {
                    // 32 is ACTION_SKIP_TO_NEXT; without a next item no bit is set and a flag is
                    // put in the bundle instead.
                    if (client2.hasNextItem()) {
                        return 32;
                    }
                }
                bundledData.putBoolean(StringDecoder.decode("").intern(), true);
                return 0;
            case -945080078:
                if (!action.equals(StringDecoder.decode("").intern())) {
                    return 0;
                }
                RemoteMediaClient client3 = remoteMediaClient;
                if (client3 != null) {
                    // 16 is ACTION_SKIP_TO_PREVIOUS; as with next, a missing item records a bundle
                    // flag and returns 0.
                    if (client3.hasPreviousItem()) {
                        return 16;
                    }
                }
                bundledData.putBoolean(StringDecoder.decode("").intern(), true);
                return 0;
            case 235550565:
                if (!action.equals(StringDecoder.decode("").intern())) {
                    return 0;
                }
                // 512 is ACTION_PLAY_PAUSE. In state 3 (playing) ACTION_PAUSE (2) is added, giving
                // 514; in state 2 (paused) ACTION_PLAY (4) is added, giving 516; any other state
                // gives 512.
                if (mediaState == 3) {
                    actionFlag = 514L;
                } else {
                    actionFlag = 512L;
                }
                if (mediaState != 2) {
                    return actionFlag;
                }
                return 516L;
            default:
                return 0;
        }
    }

    /**
     * True only when the action equals one of these three names.
     */
    private static final boolean isSupportedAction(String action) {
        return TextUtils.equals(action, StringDecoder.decode("").intern())
                || TextUtils.equals(action, StringDecoder.decode("").intern())
                || TextUtils.equals(action, StringDecoder.decode("").intern());
    }

    /**
     * Attaches this component to the given {@code RemoteMediaClient} and, when media sessions are
     * enabled, creates a {@code MediaSessionCompat} for it.
     *
     * @param client is the {@code RemoteMediaClient} to associate with this component.
     */
    public final void attach(RemoteMediaClient client,CastDevice castDevice) {
        // attach() needs all of the following: not already active, media options, notification
        // options, a client, a device and a media intent receiver; otherwise it only logs.
        CastMediaOptions castOptions = castContext == null ? null : castContext.getCastMediaOptions();
        if ((isActive ^ true) && castContext != null && castOptions != null && notificationOptions != null && client != null && castDevice != null && (mediaIntentReceiverComponent != null) ){
            this.remoteMediaClient = client;
            // Registered before the session exists, so a callback can arrive while mediaSession is
            // still null; updatePlaybackState() handles that case.
            remoteMediaClient.registerCallback(remoteMediaClientListener);
            this.castDevice = castDevice;
            // Audio focus is requested only when VersionCheck.isAtLeastLollipop() is false, and
            // detach() abandons it under the same check.
            if (!VersionCheck.isAtLeastLollipop()){
                AudioManager manager2 = (AudioManager) context.getSystemService(StringDecoder.decode("").intern());
                if (manager2 != null){
                    AudioManager.OnAudioFocusChangeListener listener = null;
                    // 3 and 3 are AudioManager.STREAM_MUSIC and
                    // AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK.
                    manager2.requestAudioFocus(listener,3,3);
                }
            }
            Intent intent = new Intent(StringDecoder.decode("").intern());
            intent.setComponent(mediaIntentReceiverComponent);
            Context mediaIntentContext = context;
            int requestCode = REQUEST_CODE;
            // Media button events are delivered as a broadcast to the configured receiver
            // component.
            PendingIntent mediaButtonIntent = PendingIntent.getBroadcast(mediaIntentContext,requestCode,intent,PendingIntent.FLAG_IMMUTABLE);
            // When media sessions are disabled, mediaSession stays null; the notification manager
            // is still updated by refresh() with a null session.
            if (castOptions.getMediaSessionEnabled()) {
                MediaSessionCompat session = new MediaSessionCompat(context, StringDecoder.decode("").intern(), mediaIntentReceiverComponent, mediaButtonIntent);
                mediaSession = session;
                // Resets to state 0, which clears metadata, before the device name is shown.
                updatePlaybackState(0, null);
                if (this.castDevice != null && !TextUtils.isEmpty(this.castDevice.getFriendlyName())) {
                    int deviceInfo = com.google.android.gms.cast.framework.CastStrings.CASTING_TO_DEVICE;
                    String deviceName = context.getResources().getString(deviceInfo, this.castDevice.getFriendlyName());
                    MediaMetadataCompat deviceNameMetadataObj = new MediaMetadataCompat.Builder().putString(StringDecoder.decode("").intern(), deviceName).build();
                    // Replaces the empty metadata with the device name text until refresh() loads
                    // the real media.
                    session.setMetadata(deviceNameMetadataObj);
                }
                this.mediaSessionCallback = new MediaSessionCallback(this);
                MediaSessionCompat.Callback cb = this.mediaSessionCallback;
                session.setCallback(cb);
                session.setActive(true);
                // Hands the session to the media router holder; detach() clears it with null.
                mediaRouterHolder.setMediaSessionCompat(session);
            }
            // Set before refresh() so the object already counts as attached while the first state
            // is pushed.
            isActive = true;
            refresh(false);
        }
        else {
            Logger logs = logger;
            Object[] objects = new Object[0];
            logs.d(StringDecoder.decode("").intern(),objects);
        }
    }

    /**
     * Detaches this component from the {@code RemoteMediaClient} and releases the media session.
     *
     * @param shouldStopReconnectionService when {@code 0}, the reconnection service is stopped as
     *     well.
     */
    public final void detach(int shouldStopReconnectionService) {
        // Repeated or unpaired calls do nothing because isActive is already false.
        if (isActive){
            isActive = false;
            RemoteMediaClient client = remoteMediaClient;
            if (remoteMediaClient != null){
                client.unregisterCallback(remoteMediaClientListener);
            }
            if (!VersionCheck.isAtLeastLollipop()){
                AudioManager manager = (AudioManager) context.getSystemService(StringDecoder.decode("").intern());
                if (manager != null){
                    AudioManager.OnAudioFocusChangeListener audioFocusChangeListener = null;
                    manager.abandonAudioFocus(audioFocusChangeListener);
                }
            }
            // Cleared before the session is released so the holder never keeps a released session.
            mediaRouterHolder.setMediaSessionCompat(null);
            ImageLoader imageLoader = primaryImageFetcher;
            if (imageLoader != null){
                // Clearing the loaders keeps artwork results from landing after teardown.
                imageLoader.clear();
            }
            if (secondaryImageFetcher != null){
                secondaryImageFetcher.clear();
            }
            MediaSessionCompat session = mediaSession;
            if (mediaSession !=null){
                // The callback is removed first so no transport commands reach this object during
                // teardown.
                session.setCallback(null);
                MediaMetadataCompat metadataCompat = new MediaMetadataCompat.Builder().build();
                mediaSession.setMetadata(metadataCompat);
                // remoteMediaClient is still set here, so this publishes an action-free state 0
                // and empty metadata.
                updatePlaybackState(0,null);
            }
            if (mediaSession != null){
                mediaSession.setActive(false);
                // Released after deactivation; the field is nulled so later updates return early.
                mediaSession.release();
                mediaSession = null;
            }
            // After this, refresh() and onDeviceChanged() do nothing until the next attach().
            remoteMediaClient = null;
            castDevice = null;
            mediaSessionCallback = null;
            hideNotification();
            // Only 0 stops the reconnection service; any other value leaves it running.
            if (shouldStopReconnectionService == 0){
                stopReconnectionService();
            }
        }
    }

    /**
     * Stores the changed Cast device and refreshes the state.
     *
     * @param device used to retrieve updated information.
     */
    public final void onDeviceChanged(CastDevice device) {
        Logger logger = CastMediaSession.logger;
        Object[] objects = new Object[]{device};
        logger.i(StringDecoder.decode("").intern(),objects);
        // The new device is used by the next notification update; refresh() does nothing while
        // detached.
        this.castDevice = device;
        refresh(false);
    }

    /**
     * Refreshes the media session state and the notification. Without a connected remote media
     * client the notification is removed and the reconnection service stopped.
     *
     * @param shouldBuildNotification passed on to the notification manager when updating it.
     */
    public final void refresh(boolean shouldBuildNotification) {
        // Does nothing without an attached client.
        RemoteMediaClient client = remoteMediaClient;
        if (remoteMediaClient !=null){
            int mediaSessionState = client.getMediaSessionState();
            MediaInfo mediaInfo = client.getMediaInfo();
            // While the next item loads, its media is shown in place of the current media when it
            // has any.
            if (client.isLoadingNextItem()){
                MediaQueueItem queuedItem = client.getLoadingItem();
                if (queuedItem !=null){
                    MediaInfo itemMedia = queuedItem.getMedia();
                    if (queuedItem.getMedia() !=null){
                        mediaInfo =itemMedia;
                    }
                }
            }
            updatePlaybackState(mediaSessionState,mediaInfo);
            // A client with no media session hides the notification and stops reconnection after
            // the state has been pushed.
            if (!client.hasMediaSession()){
                hideNotification();
                stopReconnectionService();
                return;
            }
            // State 0 leaves the notification and the reconnection service untouched.
            if (mediaSessionState != 0){
                MediaNotificationManager notificationManagers = notificationManager;
                if (notificationManager !=null){
                    Logger logger = CastMediaSession.logger;
                    Object[] loggedAttachMsg = new Object[0];
                    logger.d(StringDecoder.decode("").intern(),loggedAttachMsg);
                    notificationManagers.updateMetadata(castDevice,remoteMediaClient,mediaSession,shouldBuildNotification);
                }
                // The service is started only when no item is loading, and true allows one delayed
                // retry if the start throws.
                if (!client.isLoadingNextItem()){
                    startReconnectionService(true);
                }
            }
        }
    }
}
