// Stand-in for Play services Cast's NotificationOptions: the notification's actions, compact-view indices, skip step,
// target activity and actions provider as the run sets them; its icons and titles are the platform's media drawables
// and the app's cast strings. zzo and zzp are the two reserve-slot flags.
package com.google.android.gms.cast.framework.media;

import java.util.List;

public final class NotificationOptions {
    private final List<String> actions;
    private final int[] compatActionIndices;
    private final long skipStepMs;
    private final String targetActivityClassName;
    private final NotificationActionsProviderBinder actionsProvider;

    public NotificationOptions(List<String> actions, int[] compatActionIndices, long skipStepMs,
            String targetActivityClassName, NotificationActionsProviderBinder actionsProvider) {
        this.actions = actions;
        this.compatActionIndices = compatActionIndices;
        this.skipStepMs = skipStepMs;
        this.targetActivityClassName = targetActivityClassName;
        this.actionsProvider = actionsProvider;
    }

    public List<String> getActions() {
        return actions;
    }

    public int[] getCompatActionIndices() {
        return compatActionIndices;
    }

    public long getSkipStepMs() {
        return skipStepMs;
    }

    public String getTargetActivityClassName() {
        return targetActivityClassName;
    }

    public int getSmallIconDrawableResId() {
        return android.R.drawable.ic_media_play;
    }

    public int getPlayDrawableResId() {
        return android.R.drawable.ic_media_play;
    }

    public int getPauseDrawableResId() {
        return android.R.drawable.ic_media_pause;
    }

    public int getStopLiveStreamDrawableResId() {
        return android.R.drawable.ic_delete;
    }

    public int getSkipNextDrawableResId() {
        return android.R.drawable.ic_media_next;
    }

    public int getSkipPrevDrawableResId() {
        return android.R.drawable.ic_media_previous;
    }

    public int getDisconnectDrawableResId() {
        return android.R.drawable.ic_menu_close_clear_cancel;
    }

    public int getForwardDrawableResId() {
        return android.R.drawable.ic_media_ff;
    }

    public int getForward10DrawableResId() {
        return android.R.drawable.ic_media_ff;
    }

    public int getForward30DrawableResId() {
        return android.R.drawable.ic_media_ff;
    }

    public int getRewindDrawableResId() {
        return android.R.drawable.ic_media_rew;
    }

    public int getRewind10DrawableResId() {
        return android.R.drawable.ic_media_rew;
    }

    public int getRewind30DrawableResId() {
        return android.R.drawable.ic_media_rew;
    }

    public int getForwardTitleResId() {
        return app.R.string.cast_forward;
    }

    public int getForward10TitleResId() {
        return app.R.string.cast_forward_10;
    }

    public int getForward30TitleResId() {
        return app.R.string.cast_forward_30;
    }

    public int getRewindTitleResId() {
        return app.R.string.cast_rewind;
    }

    public int getRewind10TitleResId() {
        return app.R.string.cast_rewind_10;
    }

    public int getRewind30TitleResId() {
        return app.R.string.cast_rewind_30;
    }

    public int getStopLiveStreamTitleResId() {
        return app.R.string.cast_stop_live_stream;
    }

    public int getCastingToDeviceStringResId() {
        return app.R.string.cast_casting_to_device;
    }

    public int getDisconnectTitleResId() {
        return app.R.string.cast_disconnect;
    }

    public int getImageSizeDimenResId() {
        return android.R.dimen.notification_large_icon_width;
    }

    public int getPauseTitleResId() {
        return app.R.string.cast_pause;
    }

    public int getPlayTitleResId() {
        return app.R.string.cast_play;
    }

    public int getSkipNextTitleResId() {
        return app.R.string.cast_skip_next;
    }

    public int getSkipPrevTitleResId() {
        return app.R.string.cast_skip_prev;
    }

    public NotificationActionsProviderBinder getNotificationActionsProvider() {
        return actionsProvider;
    }

    public boolean zzo() {
        return false;
    }

    public boolean zzp() {
        return false;
    }
}
