// Stand-in for Play services Cast's RemoteMediaClient: the media player on the Cast device. The run (or a test)
// sets the status the device reports through setMediaStatus; the commands (seek, toggle, queue moves) act on
// that status as the device would and report it back to the registered callbacks.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.MediaStatus;

import java.util.ArrayList;
import java.util.List;

public class RemoteMediaClient {
    /** Updates of the player's status. */
    public abstract static class Callback {
        public void onStatusUpdated() {
        }

        public void onMetadataUpdated() {
        }

        public void onQueueStatusUpdated() {
        }

        public void onPreloadStatusUpdated() {
        }

        public void onAdBreakStatusUpdated() {
        }
    }

    private final List<Callback> callbacks = new ArrayList<>();
    private MediaStatus status;
    private MediaQueueItem loadingItem;

    /** The status the device reports; the callbacks hear of it. */
    public void setMediaStatus(MediaStatus status) {
        this.status = status;
        notifyStatus();
    }

    /** The next queue item that is being loaded (null when none is). */
    public void setLoadingItem(MediaQueueItem loadingItem) {
        this.loadingItem = loadingItem;
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onPreloadStatusUpdated();
        }
    }

    private void notifyStatus() {
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onStatusUpdated();
        }
    }

    public void registerCallback(Callback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    public MediaStatus getMediaStatus() {
        return status;
    }

    public boolean hasMediaSession() {
        return status != null && status.getMediaInfo() != null;
    }

    public MediaInfo getMediaInfo() {
        return status == null ? null : status.getMediaInfo();
    }

    public int getPlayerState() {
        return status == null ? MediaStatus.PLAYER_STATE_IDLE - 1 : status.getPlayerState();
    }

    /** The player state as a media session state (0 none, 2 paused, 3 playing, 6 buffering). */
    public int getMediaSessionState() {
        switch (getPlayerState()) {
            case 2:
                return 3;
            case 3:
                return 2;
            case 4:
            case 5:
                return 6;
            default:
                return 0;
        }
    }

    public boolean isLiveStream() {
        MediaInfo info = getMediaInfo();
        return info != null && info.getStreamType() == MediaInfo.STREAM_TYPE_LIVE;
    }

    public boolean isLoadingNextItem() {
        return loadingItem != null;
    }

    public MediaQueueItem getLoadingItem() {
        return loadingItem;
    }

    public boolean isPlayingAd() {
        return status != null && status.isPlayingAd();
    }

    /** A live stream with a seekable range. */
    public boolean isLiveSeekable() {
        return isLiveStream() && status.getLiveSeekableRange() != null;
    }

    public long getApproximateStreamPosition() {
        return status == null ? 0L : status.getStreamPosition();
    }

    public long getStreamDuration() {
        MediaInfo info = getMediaInfo();
        return info == null ? 0L : info.getStreamDuration();
    }

    public long getApproximateLiveSeekableRangeEnd() {
        return status == null || status.getLiveSeekableRange() == null ? 0L : status.getLiveSeekableRange().getEndTime();
    }

    public long getApproximateLiveSeekableRangeStart() {
        return status == null || status.getLiveSeekableRange() == null ? 0L : status.getLiveSeekableRange().getStartTime();
    }

    private Integer currentIndex() {
        return status == null ? null : status.getIndexById(status.getCurrentItemId());
    }

    /** Whether the queue has an item after the current one (or repeats). */
    public boolean hasNextItem() {
        Integer index = currentIndex();
        return status != null && (status.getQueueRepeatMode() != 0 || index != null && index < status.getQueueItemCount() - 1);
    }

    /** Whether the queue has an item before the current one (or repeats). */
    public boolean hasPreviousItem() {
        Integer index = currentIndex();
        return status != null && (status.getQueueRepeatMode() != 0 || index != null && index > 0);
    }

    public void seek(MediaSeekOptions options) {
        if (status != null) {
            status.setStreamPosition(options.getPosition());
            notifyStatus();
        }
    }

    public void togglePlayback() {
        if (status != null) {
            status.setPlayerState(status.getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING
                    ? MediaStatus.PLAYER_STATE_PAUSED : MediaStatus.PLAYER_STATE_PLAYING);
            notifyStatus();
        }
    }

    public void queueNext(Object customData) {
        move(1);
    }

    public void queuePrev(Object customData) {
        move(-1);
    }

    private void move(int step) {
        Integer index = currentIndex();
        if (index == null) {
            return;
        }
        int count = status.getQueueItemCount();
        int target = index + step;
        if (status.getQueueRepeatMode() != 0) {
            target = (target + count) % count;
        }
        MediaQueueItem item = status.getQueueItem(target);
        if (item != null) {
            status.setCurrentItemId(item.getItemId());
            status.setStreamPosition(0L);
            for (Callback callback : new ArrayList<>(callbacks)) {
                callback.onQueueStatusUpdated();
            }
            notifyStatus();
        }
    }
}
