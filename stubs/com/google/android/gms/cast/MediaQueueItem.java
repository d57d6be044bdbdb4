// Stand-in for Play services Cast's MediaQueueItem: a queue entry with its id and media.
package com.google.android.gms.cast;

public final class MediaQueueItem {
    private final int itemId;
    private final MediaInfo media;

    public MediaQueueItem(int itemId, MediaInfo media) {
        this.itemId = itemId;
        this.media = media;
    }

    public int getItemId() {
        return itemId;
    }

    public MediaInfo getMedia() {
        return media;
    }
}
