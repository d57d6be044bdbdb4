// Stand-in for Play services Cast's MediaLiveSeekableRange: the seekable window of a live stream.
package com.google.android.gms.cast;

public final class MediaLiveSeekableRange {
    private final long startTime;
    private final long endTime;

    public MediaLiveSeekableRange(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
