// Stand-in for Play services Cast's MediaInfo: the loaded media's stream type (1 buffered, 2 live), duration,
// absolute start time and metadata.
package com.google.android.gms.cast;

public final class MediaInfo {
    public static final int STREAM_TYPE_BUFFERED = 1;
    public static final int STREAM_TYPE_LIVE = 2;

    private final int streamType;
    private final long streamDuration;
    private final MediaMetadata metadata;
    private long startAbsoluteTime = -1L;

    public MediaInfo(int streamType, long streamDuration, MediaMetadata metadata) {
        this.streamType = streamType;
        this.streamDuration = streamDuration;
        this.metadata = metadata;
    }

    public int getStreamType() {
        return streamType;
    }

    public long getStreamDuration() {
        return streamDuration;
    }

    public MediaMetadata getMetadata() {
        return metadata;
    }

    public long getStartAbsoluteTime() {
        return startAbsoluteTime;
    }

    public void setStartAbsoluteTime(long startAbsoluteTime) {
        this.startAbsoluteTime = startAbsoluteTime;
    }
}
