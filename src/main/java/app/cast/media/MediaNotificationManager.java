/*
 * Keeps a media-style system notification in step with a Cast session's current item.
 * updateMetadata reads the remote media client's item, queue and player state and builds a
 * NotificationState. Only when that state differs from the stored one, or the caller forces it,
 * does it store the state and call showNotification; it also starts an artwork load when the first
 * image URI changes. showNotification builds the notification from the stored state and artwork,
 * taking buttons from an actions provider or from the configured action list, through getAction's
 * cached actions. hideNotification cancels the notification, and the static helpers let other code
 * in the package store artwork and trigger a rebuild.
 */
package app.cast.media;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import apkmanager.stringen.v1.StringDecoder;

import app.platform.VersionCheck;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.media.NotificationActionsProviderBinder;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.internal.cast.FeatureUsageLogger;
import com.google.android.gms.internal.cast.FeatureUsageCode;

import java.util.ArrayList;
import java.util.List;

final class MediaNotificationManager {
    /**
     * Shared by all instances; built once in the static block at the end of the class.
     */
    private static final com.google.android.gms.cast.internal.Logger logger;
    private final Context context;
    private final NotificationManager notificationManager;
    private final Resources resources;
    private final com.google.android.gms.cast.framework.CastContext castContext;
    private final com.google.android.gms.cast.framework.media.NotificationOptions notificationOptions;
    private final com.google.android.gms.cast.framework.media.ImageHints imageHints;
    /**
     * Built for the notification's square image size, and cleared when the notification is hidden.
     */
    private final ImageLoader artworkLoader;
    /**
     * Null when the options name no target activity, in which case the notification gets no
     * content intent.
     */
    private final ComponentName targetActivityComponent;
    /**
     * Receiver that every broadcast action intent built here is addressed to, so taps go to the
     * configured media intent receiver class.
     */
    private final ComponentName mediaReceiverComponent;
    /**
     * Final, so the rewind and forward actions, which embed this value, can be cached once and
     * never need rebuilding.
     */
    private final long skipStepMs;

    /**
     * Last image set through setArtwork; its bitmap becomes the large icon, and its URI is
     * compared against new metadata to avoid reloading the same image.
     */
    private ImageRequest artwork;

    /**
     * Null until the first updateMetadata call that gets past its null checks; showNotification
     * does nothing while it is null.
     */
    private NotificationState state;

    private Notification notification;
    /**
     * Rebuilt from scratch on every showNotification, so buttons from an earlier state never
     * linger.
     */
    private List actions;
    /**
     * Stored as a copy, so later changes to the array returned by the provider cannot alter the
     * compact view of a posted notification.
     */
    private int[] compactActionIndices;

    // Built on first use and reused while they still fit the state
    private NotificationCompat.Action playAction;
    private NotificationCompat.Action stopLiveAction;
    /**
     * Records which variant the cached stopLiveAction was built as, so getAction can tell when the
     * stream type has changed and rebuild it.
     */
    private boolean stopLiveActionStops;
    private NotificationCompat.Action skipNextAction;
    private NotificationCompat.Action skipPrevAction;
    private NotificationCompat.Action forwardAction;
    private NotificationCompat.Action rewindAction;
    private NotificationCompat.Action disconnectAltAction;
    private NotificationCompat.Action disconnectAction;

    MediaNotificationManager(Context cxt) {
        actions = new ArrayList();
        context = cxt;
        notificationManager = (NotificationManager) context.getSystemService(StringDecoder._se_v1("").intern());
        // Each checkNotNull throws if the shared CastContext, its options, the media options or
        // the notification options are missing, so construction fails early rather than later
        // inside showNotification.
        castContext = com.google.android.gms.common.internal.Preconditions.checkNotNull(com.google.android.gms.cast.framework.CastContext.getSharedInstance());
        com.google.android.gms.cast.framework.CastOptions castOptions = com.google.android.gms.common.internal.Preconditions.checkNotNull(castContext.getCastOptions());
        com.google.android.gms.cast.framework.media.CastMediaOptions mediaOptions = com.google.android.gms.common.internal.Preconditions.checkNotNull(castOptions.getCastMediaOptions());

        notificationOptions = com.google.android.gms.common.internal.Preconditions.checkNotNull(mediaOptions.getNotificationOptions());

        mediaOptions.getImagePicker();
        resources = context.getResources();

        mediaReceiverComponent = new ComponentName(context.getApplicationContext(),
                mediaOptions.getMediaIntentReceiverClassName());
        if (!TextUtils.isEmpty(notificationOptions.getTargetActivityClassName())) {
            targetActivityComponent = new ComponentName(context.getApplicationContext(),
                    notificationOptions.getTargetActivityClassName());
        } else targetActivityComponent = null;

        skipStepMs = notificationOptions.getSkipStepMs();
        // The same pixel size is used for width and height, so artwork is requested as a square.
        int imageSize = resources.getDimensionPixelSize(notificationOptions.getImageSizeDimenResId());
        imageHints = new com.google.android.gms.cast.framework.media.ImageHints(1, imageSize, imageSize);
        artworkLoader = new ImageLoader(context.getApplicationContext(), imageHints);

        // Notification channels exist only from Android O on; on older versions the channel id
        // given to the builder is ignored.
        if (VersionCheck.isAtLeastO() && notificationManager != null) {
            String name = com.google.android.gms.common.internal.Preconditions.checkNotNull(context).getResources()
                    .getString(com.google.android.gms.cast.framework.CastStrings.NOTIFICATION_CHANNEL_NAME);
            NotificationChannel channel = androidx.media3.common.util.NotificationUtil.createNotificationChannel(StringDecoder._se_v1("").intern(), name,
                    NotificationManager.IMPORTANCE_LOW);
            // Created with low importance and no launcher badge, so updates to the playback
            // notification do not make sound or add badge counts.
            channel.setShowBadge(false);
            notificationManager.createNotificationChannel(channel);
        }

        FeatureUsageLogger.logFeatureUsage(FeatureUsageCode.zzad);
    }

    /**
     * Clears the loader first, so an artwork load still in flight is dropped rather than delivered
     * after the notification is gone. Id 1 is the same id showNotification posts with.
     */
    final void hideNotification() {
        artworkLoader.clear();
        if (null != notificationManager) {
            notificationManager.cancel(StringDecoder._se_v1("").intern(), 0x1);
        }
    }

    /**
     * Returns silently when the device, client or session is null, or when the client has no media
     * info or metadata; in those cases the stored state and notification stay as they were.
     */
    final void updateMetadata(CastDevice castDevice, com.google.android.gms.cast.framework.media.RemoteMediaClient remoteMediaClient,
                              MediaSessionCompat mediaSession, boolean updateCompatSession) {
        if (castDevice == null || remoteMediaClient == null || mediaSession == null) return;

        MediaInfo mediaInfo = remoteMediaClient.getMediaInfo();
        if (mediaInfo == null) return;
        com.google.android.gms.cast.MediaMetadata metadata = mediaInfo.getMetadata();
        if (metadata == null) return;

        MediaStatus mediaQueue = remoteMediaClient.getMediaStatus();
        boolean canSkipNext = false;
        boolean canSkipPrev = false;

        // Skipping stays disabled when there is no media status, or when the current item id is
        // not found in the queue.
        if (mediaQueue != null) {
            int repeatMode = mediaQueue.getQueueRepeatMode();

            // Any of repeat modes 1 to 3 enables both skip directions whatever the position.
            // Otherwise position decides: with 3 items and the current item at index 0, prev is
            // false (0 > 0 fails) and next is true (0 < 2).
            if (repeatMode == 1 || repeatMode == 2 || repeatMode == 3) {
                canSkipPrev = true;
                canSkipNext = true;
            } else {
                Integer currentIndex = mediaQueue.getIndexById(mediaQueue.getCurrentItemId());
                if (currentIndex != null) {
                    canSkipPrev = currentIndex > 0;
                    canSkipNext = currentIndex < (mediaQueue.getQueueItemCount() - 1);
                }
            }
        }

        // The flag is set when the player state equals 2. In getAction it selects the pause or
        // stop action over play.
        boolean isLive = remoteMediaClient.getPlayerState() == 0x2;

        NotificationState currentState = state;
        NotificationState newState = new NotificationState(isLive, mediaInfo.getStreamType(),
                metadata.getString(StringDecoder._se_v1("").intern()),
                castDevice.getFriendlyName(),
                mediaSession.getSessionToken(), canSkipNext, canSkipPrev);

        // updateCompatSession forces a rebuild. The session token is not part of this comparison,
        // so a changed token alone does not trigger a new notification.
        boolean stateChanged = updateCompatSession || currentState == null || newState.isLive != currentState.isLive || newState.streamType != currentState.streamType || !com.google.android.gms.cast.internal.CastUtils.areEqual(newState.title, currentState.title) || !com.google.android.gms.cast.internal.CastUtils.areEqual(newState.subtitle, currentState.subtitle) || newState.canSkipNext != currentState.canSkipNext || newState.canSkipPrev != currentState.canSkipPrev;

        if (stateChanged) {
            state = newState;
            showNotification();
        }

        // Only the first image of the metadata is used. A request is built even when there are no
        // images.
        ImageRequest newArtwork = new ImageRequest(metadata.hasImages() ? metadata.getImages()
                .get(0) : null);

        // A load starts when no artwork has been stored yet or when the URI differs. The handler
        // receives this manager and the new request, so a later result can be matched to the
        // request that asked for it.
        if (artwork == null || !com.google.android.gms.cast.internal.CastUtils.areEqual(newArtwork.uri, artwork.uri)) {
            artworkLoader.setCallback(new ArtworkHandler(this, newArtwork));
            artworkLoader.load(newArtwork.uri);
        }
    }

    private final void showNotification() {
        // Both guards matter: without a manager nothing can be posted, and with no state there is
        // no title or subtitle to show.
        if (notificationManager == null || state == null) return;

        Bitmap largeIcon = artwork == null ? null : artwork.bitmap;
        // setOnlyAlertOnce keeps repeated rebuilds for the same notification id from alerting
        // again.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                StringDecoder._se_v1("").intern())
                .setLargeIcon(largeIcon)
                .setSmallIcon(notificationOptions.getSmallIconDrawableResId())
                .setContentTitle(state.title)
                .setContentText(resources.getString(notificationOptions.getCastingToDeviceStringResId(), state.subtitle))
                .setOnlyAlertOnce(true)
                .setShowWhen(false)
                .setVisibility(Notification.VISIBILITY_PUBLIC);

        PendingIntent intent;

        if (targetActivityComponent == null) intent = null;
        else {
            // The target component goes in as an extra and also as the action string. The
            // flattened name gives the intent a distinct action, which affects how PendingIntents
            // match.
            Intent pendingIntent = new Intent();
            pendingIntent.putExtra(StringDecoder._se_v1("").intern(), targetActivityComponent);
            pendingIntent.setAction(targetActivityComponent.flattenToString());
            pendingIntent.setComponent(targetActivityComponent);

            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addNextIntentWithParentStack(pendingIntent);
            // Request code 1 with FLAG_UPDATE_CURRENT lets each rebuild reuse the same
            // PendingIntent while replacing its extras. The parent stack means Back from the
            // activity goes to its declared parent.
            intent = stackBuilder.getPendingIntent(1, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }
        
        if (intent != null) builder.setContentIntent(intent);

        NotificationActionsProviderBinder mediaNotificationOptions = notificationOptions.getNotificationActionsProvider();
        // A provider, when present, replaces the fixed action list. Its action strings are
        // resolved one by one below.
        if (mediaNotificationOptions != null) {
            logger.d(StringDecoder._se_v1("").intern());
            int[] compactIndices = ActionHelper.getCompactActionIndices(mediaNotificationOptions);
            compactActionIndices = (compactIndices != null) ? compactIndices.clone() : null;
            List actionInfos = ActionHelper.getActions(mediaNotificationOptions);

            actions = new ArrayList();
            if (actionInfos != null) {
                for (com.google.android.gms.cast.framework.media.NotificationAction info : (List<com.google.android.gms.cast.framework.media.NotificationAction>) actionInfos) {
                    String action = info.getAction();
                    NotificationCompat.Action mediaAction;
                    // Action strings on this list reuse getAction's built-in, cached buttons. Any
                    // other string becomes a custom broadcast carrying the provider's icon and
                    // description.
                    if (action.equals(StringDecoder._se_v1("").intern()) || action.equals(StringDecoder._se_v1("").intern()) || action.equals(StringDecoder._se_v1("").intern()) || action.equals(StringDecoder._se_v1("").intern()) || action.equals(StringDecoder._se_v1("").intern()) || action.equals(StringDecoder._se_v1("").intern()) || action.equals(StringDecoder._se_v1("").intern()))
                        mediaAction = getAction(info.getAction());

                    else {
                        Intent customIntent = new Intent(info.getAction());
                        customIntent.setComponent(mediaReceiverComponent);
                        // Custom intents all use request code 0 and differ only by action, so two
                        // provider entries with the same action string share one PendingIntent.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, customIntent, PendingIntent.FLAG_IMMUTABLE);
                        mediaAction = new NotificationCompat.Action.Builder(info.getIconResId(), info.getContentDescription(), pendingIntent).build();
                    }
                    // Actions that getAction cannot resolve come back null and are dropped, so the
                    // list can be shorter than the provider's list.
                    if (mediaAction != null) actions.add(mediaAction);
                }
            }
        } else {
            logger.d(StringDecoder._se_v1("").intern());
            actions = new ArrayList();
            for (String action : notificationOptions.getActions()) {
                NotificationCompat.Action mediaAction = getAction(action);
                if (mediaAction != null) actions.add(mediaAction);
            }
            // Without a provider, the compact indices come straight from the options and are
            // copied for the same reason as in the provider branch.
            compactActionIndices = notificationOptions.getCompatActionIndices().clone();
        }

        for (NotificationCompat.Action mediaAction : (List<NotificationCompat.Action>) actions) { builder.addAction(mediaAction); }

        androidx.media.app.NotificationCompat.MediaStyle mediaStyle = new androidx.media.app.NotificationCompat.MediaStyle();
        // Null indices leave MediaStyle with no compact buttons. Linking the session token lets
        // the system tie the notification to the media session.
        if (compactActionIndices != null) mediaStyle.setShowActionsInCompactView(compactActionIndices);
        if (state.sessionToken != null) mediaStyle.setMediaSession(state.sessionToken);
        builder.setStyle(mediaStyle);

        notification = builder.build();
        // Posts under id 1, the same id hideNotification cancels, so each call replaces the
        // previous notification rather than adding another.
        notificationManager.notify(StringDecoder._se_v1("").intern(), 0x1, notification);
    }

    /**
     * Returns a cached action where possible and rebuilds only when the state the action depends
     * on has changed. Returns null, after logging, for any string that matches none of the cases.
     */
    private final NotificationCompat.Action getAction(String action) {
        String extraKey = StringDecoder._se_v1("").intern();
        Intent intent;
        PendingIntent pendingIntent = null;
        // Matched by hash first, then by the exact action string
        switch (action.hashCode()) {
            case -1699820260: {
                String actionName = StringDecoder._se_v1("").intern();
                if (action.equals(actionName)) {
                    long stepMs = skipStepMs;
                    if (rewindAction == null) {
                        intent = new Intent(actionName);
                        intent.setComponent(mediaReceiverComponent);
                        intent.putExtra(extraKey, stepMs);
                        // FLAG_UPDATE_CURRENT makes sure the step extra is written into an
                        // existing PendingIntent with the same action. Icon and title are chosen
                        // by ActionHelper from the step size.
                        pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        rewindAction = new NotificationCompat.Action.Builder(ActionHelper.getRewindIcon(notificationOptions, stepMs), resources.getString(ActionHelper.getRewindTitle(notificationOptions, stepMs)), pendingIntent).build();
                    }
                    return rewindAction;
                }
                break;
            }

            case -945151566: {
                String actionName = StringDecoder._se_v1("").intern();
                if (action.equals(actionName)) {
                    boolean canSkipNext = state.canSkipNext;
                    // Rebuilt whenever availability differs from what the cached action reflects.
                    // The intent's presence is used as the record of whether skipping was enabled
                    // when it was built.
                    if (skipNextAction == null || canSkipNext != (skipNextAction.actionIntent != null)) {
                        // Without a next item the action has no intent
                        if (canSkipNext) {
                            intent = new Intent(actionName);
                            intent.setComponent(mediaReceiverComponent);
                            pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                        }
                        skipNextAction = new NotificationCompat.Action.Builder(notificationOptions.getSkipNextDrawableResId(), resources.getString(notificationOptions.getSkipNextTitleResId()), pendingIntent).build();
                    }
                    return skipNextAction;
                }
                break;
            }

            case -945080078: {
                String actionName = StringDecoder._se_v1("").intern();
                if (action.equals(actionName)) {
                    boolean canSkipPrev = state.canSkipPrev;
                    // Same availability check as skip-next. When the previous item is unavailable,
                    // pendingIntent stays null and the button is built with no intent.
                    if (skipPrevAction == null || canSkipPrev != (skipPrevAction.actionIntent != null)) {
                        if (canSkipPrev) {
                            intent = new Intent(actionName);
                            intent.setComponent(mediaReceiverComponent);
                            pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                        }
                        skipPrevAction = new NotificationCompat.Action.Builder(notificationOptions.getSkipPrevDrawableResId(), resources.getString(notificationOptions.getSkipPrevTitleResId()), pendingIntent).build();
                    }
                    return skipPrevAction;
                }
                break;
            }

            case -668151673: {
                String actionName = StringDecoder._se_v1("").intern();
                if (action.equals(actionName)) {
                    // Built once and reused for the life of this manager, since nothing it depends
                    // on changes.
                    if (disconnectAction == null) {
                        intent = new Intent(actionName);
                        intent.setComponent(mediaReceiverComponent);
                        pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                        disconnectAction = new NotificationCompat.Action.Builder(notificationOptions.getDisconnectDrawableResId(), resources.getString(notificationOptions.getDisconnectTitleResId()), pendingIntent).build();
                    }
                    return disconnectAction;
                }
                break;
            }

            case -124479363: {
                String actionName = StringDecoder._se_v1("").intern();
                if (action.equals(actionName)) {
                    if (disconnectAltAction == null) {
                        intent = new Intent(actionName);
                        intent.setComponent(mediaReceiverComponent);
                        pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                        // Builds a second disconnect-style action with the same icon and title
                        // resource but its own cache field, so the two action strings each keep
                        // their own PendingIntent.
                        disconnectAltAction = new NotificationCompat.Action.Builder(notificationOptions.getDisconnectDrawableResId(), resources.getString(notificationOptions.getDisconnectTitleResId(), ""), pendingIntent).build();
                    }
                    return disconnectAltAction;
                }
                break;
            }

            case 235550565: {
                String actionName = StringDecoder._se_v1("").intern();
                if (action.equals(actionName)) {
                    NotificationState currentState = state;
                    int currentStreamType = currentState.streamType;
                    // When the flag from updateMetadata is set, a pause or stop button replaces
                    // play. Both variants share one cache field, and stopLiveActionStops records
                    // which one it holds.
                    if (currentState.isLive) {
                        if (stopLiveAction == null || stopLiveActionStops != (currentStreamType == 2)) {
                            int drawableId;
                            int titleId;
                            // Live streams show a stop action instead of pause
                            if (currentStreamType == 2) {
                                drawableId = notificationOptions.getStopLiveStreamDrawableResId();
                                titleId = notificationOptions.getStopLiveStreamTitleResId();
                            } else {
                                drawableId = notificationOptions.getPauseDrawableResId();
                                titleId = notificationOptions.getPauseTitleResId();
                            }
                            intent = new Intent(actionName);
                            intent.setComponent(mediaReceiverComponent);
                            pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                            stopLiveAction = new NotificationCompat.Action.Builder(drawableId, resources.getString(titleId), pendingIntent).build();
                            stopLiveActionStops = currentStreamType == 2;
                        }
                        return stopLiveAction;
                    }
                    // When the flag is clear, the play button is cached separately, so switching
                    // back and forth does not rebuild either action.
                    if (playAction == null) {
                        intent = new Intent(actionName);
                        intent.setComponent(mediaReceiverComponent);
                        pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                        playAction = new NotificationCompat.Action.Builder(notificationOptions.getPlayDrawableResId(), resources.getString(notificationOptions.getPlayTitleResId()), pendingIntent).build();
                    }
                    return playAction;
                }
                break;
            }

            case 1362116196: {
                String actionName = StringDecoder._se_v1("").intern();
                if (action.equals(actionName)) {
                    long stepMs = skipStepMs;
                    if (forwardAction == null) {
                        intent = new Intent(actionName);
                        intent.setComponent(mediaReceiverComponent);
                        intent.putExtra(extraKey, stepMs);
                        // Mirrors rewind: the fixed step size goes in as an extra, and
                        // ActionHelper picks an icon and title that match it.
                        pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        forwardAction = new NotificationCompat.Action.Builder(ActionHelper.getForwardIcon(notificationOptions, stepMs), resources.getString(ActionHelper.getForwardTitle(notificationOptions, stepMs)), pendingIntent).build();
                    }
                    return forwardAction;
                }
                break;
            }

            default:
                break;
        }
        // Reached when the hash matched no case, or when it matched but the exact string did not.
        logger.e(StringDecoder._se_v1("").intern(), action);
        return null;
    }

    /**
     * Returns true when no provider is set. With a provider it returns true only if there are 1 to
     * 5 actions and every compact index lies in [0, action count). For example, 3 actions with
     * indices {0, 3} fail, because 3 >= 3.
     */
    static boolean isValidOptions(com.google.android.gms.cast.framework.CastOptions options) {
        com.google.android.gms.cast.framework.media.CastMediaOptions mediaOptions = options.getCastMediaOptions();
        if (mediaOptions == null) return false;
        com.google.android.gms.cast.framework.media.NotificationOptions notificationOptions = mediaOptions.getNotificationOptions();
        if (notificationOptions == null) return false;

        NotificationActionsProviderBinder mediaNotificationOptions = notificationOptions.getNotificationActionsProvider();

        if (mediaNotificationOptions == null) {

            return true;
        }

        List actionInfos = ActionHelper.getActions(mediaNotificationOptions);
        int[] compactIndices = ActionHelper.getCompactActionIndices(mediaNotificationOptions);

        int actionCount = actionInfos == null ? 0 : actionInfos.size();
        // Each failing case logs its own message and then falls through to the false at the end.
        if (actionInfos == null || actionInfos.isEmpty()) {
            logger.e(com.google.android.gms.cast.framework.media.NotificationActionsProvider.class.getSimpleName().concat(StringDecoder._se_v1("").intern()));
        } else if (actionInfos.size() > 5) {
            logger.e(com.google.android.gms.cast.framework.media.NotificationActionsProvider.class.getSimpleName().concat(StringDecoder._se_v1("").intern()));
        } else if (compactIndices == null || compactIndices.length == 0) {
            logger.e(com.google.android.gms.cast.framework.media.NotificationActionsProvider.class.getSimpleName().concat(StringDecoder._se_v1("").intern()));
        } else {
            int arrayLength = compactIndices.length;
            int index = 0;
            while (index < arrayLength) {
                // Stops at the first out-of-range index. A negative index fails the same way as
                // one past the end.
                if (compactIndices[index] < 0 || compactIndices[index] >= actionCount) {
                    logger.e(com.google.android.gms.cast.framework.media.NotificationActionsProvider.class.getSimpleName().concat(StringDecoder._se_v1("").intern()));

                    return false;
                } else index++;
            }
            return true;
        }
        return false;
    }

    /**
     * Static so code outside the instance can store a loaded image. It only records the image;
     * refreshNotification must be called for the new bitmap to appear.
     */
    static void setArtwork(MediaNotificationManager mgr, ImageRequest artwork) {
        mgr.artwork = artwork;
    }

    /**
     * Rebuilds from the stored state and artwork without the change check in updateMetadata.
     */
    static void refreshNotification(MediaNotificationManager mgr) {
        mgr.showNotification();
    }

    static {
        logger = new com.google.android.gms.cast.internal.Logger(StringDecoder._se_v1("").intern());
    }
}
