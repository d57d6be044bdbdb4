// Stand-in for Play services Cast's MediaStatus: what the receiver reports of its player: the media, player state
// (1 idle, 2 playing, 3 paused, 4 buffering), stream position, ad playback, live seekable range and the queue
// (items, current item id, repeat mode: 0 off, 1 all, 2 single, 3 shuffle-all).
package com.google.android.gms.cast;

import java.util.ArrayList;
import java.util.List;

public final class MediaStatus {
    /**
     * Only three player states are defined here; Play services also has PLAYER_STATE_UNKNOWN (0)
     * and PLAYER_STATE_BUFFERING (4).
     */
    public static final int PLAYER_STATE_IDLE = 1;
    public static final int PLAYER_STATE_PLAYING = 2;
    public static final int PLAYER_STATE_PAUSED = 3;

    private final MediaInfo mediaInfo;
    private int playerState;
    private long streamPosition;
    private boolean playingAd;
    private MediaLiveSeekableRange liveSeekableRange;
    private final List<MediaQueueItem> items = new ArrayList<>();
    private int currentItemId;
    private int repeatMode;

    public MediaStatus(MediaInfo mediaInfo, int playerState, long streamPosition) {
        this.mediaInfo = mediaInfo;
        this.playerState = playerState;
        this.streamPosition = streamPosition;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public int getPlayerState() {
        return playerState;
    }

    public void setPlayerState(int playerState) {
        this.playerState = playerState;
    }

    public long getStreamPosition() {
        return streamPosition;
    }

    public void setStreamPosition(long streamPosition) {
        this.streamPosition = streamPosition;
    }

    public boolean isPlayingAd() {
        return playingAd;
    }

    public void setPlayingAd(boolean playingAd) {
        this.playingAd = playingAd;
    }

    public MediaLiveSeekableRange getLiveSeekableRange() {
        return liveSeekableRange;
    }

    public void setLiveSeekableRange(MediaLiveSeekableRange liveSeekableRange) {
        this.liveSeekableRange = liveSeekableRange;
    }

    public void setQueue(List<MediaQueueItem> queue, int currentItemId, int repeatMode) {
        items.clear();
        items.addAll(queue);
        this.currentItemId = currentItemId;
        this.repeatMode = repeatMode;
    }

    public int getQueueRepeatMode() {
        return repeatMode;
    }

    public int getCurrentItemId() {
        return currentItemId;
    }

    public void setCurrentItemId(int currentItemId) {
        this.currentItemId = currentItemId;
    }

    public int getQueueItemCount() {
        return items.size();
    }

    public MediaQueueItem getQueueItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    public Integer getIndexById(int itemId) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getItemId() == itemId) {
                return i;
            }
        }
        return null;
    }
}
