/*
 * Computes seek-bar values and time labels for the media on a cast RemoteMediaClient. Times are
 * measured from a stream start: for on-demand media that start is zero, and for live streams it is
 * the metadata start time, else the live seekable range start, else the current position.
 * getPosition, getDuration and the seekable bounds return millisecond ints relative to that start,
 * clamped to a duration of at least 1. Without a client or media session, the getters return 0, 1,
 * null or false.
 */
package app.cast.controls;

import android.text.format.DateUtils;

import apkmanager.stringen.v1.StringDecoder;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.internal.Preconditions;

import java.text.DateFormat;
import java.util.Date;

public final class StreamProgress {
    /**
     * Each method that reads this checks it for null and for an active media session before use,
     * so it may be replaced between calls.
     */
    RemoteMediaClient mediaClient;

    private StreamProgress() {
    }

    /**
     * Starts with no client, so every getter takes its no-session branch until mediaClient is set.
     */
    public static StreamProgress create() {
        StreamProgress progress = new StreamProgress();
        return progress;
    }

    /**
     * Null when there is no session or no media info.
     */
    private final MediaMetadata getMediaMetadata() {
        RemoteMediaClient client = this.mediaClient;
        if (client != null && client.hasMediaSession()) {
            MediaInfo mediaInfo = this.mediaClient.getMediaInfo();
            if (mediaInfo != null) {
                return mediaInfo.getMetadata();
            }
        }
        return null;
    }

    /**
     * Leftover milliseconds are truncated before formatting: 75999 becomes 75 seconds, shown as
     * 01:15.
     */
    private static final String formatTime(long millis) {
        if (millis >= 0L) {
            return DateUtils.formatElapsedTime(millis / 1000L);
        }
        // Negative times are formatted as their absolute value behind a prefix
        String elapsed = String.valueOf(DateUtils.formatElapsedTime(-millis / 1000L));
        return StringDecoder._se_v1("").intern().concat(elapsed);
    }

    public final int getPosition() {
        RemoteMediaClient client = this.mediaClient;
        if (client != null && client.hasMediaSession()) {
            RemoteMediaClient current = this.mediaClient;
            // Non-live media that is still loading its next item reports 0 rather than a position
            // in the outgoing item.
            if (current.isLiveStream() || !current.isLoadingNextItem()) {
                // The position is made relative to the stream start. For seekable live streams it
                // is first held inside the seekable window, then clamped to 0..duration. For
                // example, 95000 with start 30000 and duration 60000 gives 65000, which becomes
                // 60000.
                long offset = current.getApproximateStreamPosition() - this.getStreamStart();
                boolean seekable = current.isLiveSeekable();
                int position = (int) offset;
                if (seekable) {
                    int seekableStart = this.getSeekableStart();
                    int seekableEnd = this.getSeekableEnd();
                    position = Math.min(Math.max(position, seekableStart), seekableEnd);
                }
                int duration = this.getDuration();
                return Math.min(Math.max(position, 0), duration);
            }
        }
        return 0;
    }

    public final int getDuration() {
        RemoteMediaClient client = this.mediaClient;
        // Starts at 1, so a missing session or a loading item without media still yields a
        // positive duration.
        long duration = 1L;
        if (client != null && client.hasMediaSession()) {
            RemoteMediaClient current = this.mediaClient;
            if (!current.isLiveStream()) {
                // While the next queue item loads, its duration is used instead of the item still
                // reported as current.
                if (current.isLoadingNextItem()) {
                    MediaQueueItem item = current.getLoadingItem();
                    if (item != null) {
                        MediaInfo media = item.getMedia();
                        if (media != null) {
                            duration = Math.max(media.getStreamDuration(), 1L);
                        }
                    }
                } else {
                    duration = Math.max(current.getStreamDuration(), 1L);
                }
            } else {
                // A live stream ends at the ad break start if metadata gives one, else at the
                // seekable range end, else at the current position.
                Long breakStart = this.getBreakStart();
                if (breakStart != null) {
                    duration = breakStart;
                } else {
                    Long rangeEnd = this.getLiveRangeEnd();
                    duration = rangeEnd != null ? rangeEnd.longValue() : Math.max(current.getApproximateStreamPosition(), 1L);
                }
            }
        }
        // The end is turned into a span from the stream start and kept at least 1: a range end of
        // 90000 with start 30000 gives 60000.
        return Math.max((int) (duration - this.getStreamStart()), 1);
    }

    public final int getSeekableEnd() {
        RemoteMediaClient client = this.mediaClient;
        if (client != null && client.hasMediaSession() && this.mediaClient.isLiveStream()) {
            // A live stream that cannot be seeked has no window, so its end is 0.
            if (!this.mediaClient.isLiveSeekable()) {
                return 0;
            }
            // checkNotNull throws if the media status has no live seekable range; otherwise the
            // end is made relative and clamped to 0..duration.
            long end = Preconditions.checkNotNull(this.getLiveRangeEnd()) - this.getStreamStart();
            int duration = this.getDuration();
            return Math.min(Math.max((int) end, 0), duration);
        }
        return this.getDuration();
    }

    public final int getSeekableStart() {
        RemoteMediaClient client = this.mediaClient;
        if (client != null && client.hasMediaSession() && this.mediaClient.isLiveStream() && this.mediaClient.isLiveSeekable()) {
            // Uses the same clamping as getSeekableEnd; anything other than a seekable live stream
            // starts its window at 0.
            long start = Preconditions.checkNotNull(this.getLiveRangeStart()) - this.getStreamStart();
            int duration = this.getDuration();
            return Math.min(Math.max((int) start, 0), duration);
        }
        return 0;
    }

    public final long getStreamStart() {
        RemoteMediaClient client = this.mediaClient;
        if (client != null && client.hasMediaSession() && this.mediaClient.isLiveStream()) {
            RemoteMediaClient current = this.mediaClient;
            // The checks run in priority order: metadata start time, then live seekable range
            // start, then the current position.
            Long metadataStart = this.getMetadataStartTime();
            if (metadataStart != null) {
                return metadataStart;
            }
            Long rangeStart = this.getLiveRangeStart();
            if (rangeStart != null) {
                return rangeStart;
            }
            return current.getApproximateStreamPosition();
        }
        // On-demand media counts from 0, so its relative and absolute positions match.
        return 0L;
    }

    final Long getLiveRangeEnd() {
        RemoteMediaClient client = this.mediaClient;
        if (client != null && client.hasMediaSession() && this.mediaClient.isLiveStream() && this.mediaClient.isLiveSeekable()) {
            RemoteMediaClient session = this.mediaClient;
            MediaStatus status = session.getMediaStatus();
            // Null unless the status carries a live seekable range, which lets callers fall back
            // to other sources.
            if (status != null && status.getLiveSeekableRange() != null) {
                return session.getApproximateLiveSeekableRangeEnd();
            }
        }
        return null;
    }

    final Long getLiveRangeStart() {
        RemoteMediaClient client = this.mediaClient;
        if (client != null && client.hasMediaSession() && this.mediaClient.isLiveStream() && this.mediaClient.isLiveSeekable()) {
            RemoteMediaClient session = this.mediaClient;
            MediaStatus status = session.getMediaStatus();
            if (status != null && status.getLiveSeekableRange() != null) {
                return session.getApproximateLiveSeekableRangeStart();
            }
        }
        return null;
    }

    public final Long getBreakStart() {
        RemoteMediaClient client = this.mediaClient;
        if (client != null && client.hasMediaSession() && this.mediaClient.isLiveStream()) {
            MediaMetadata metadata = this.getMediaMetadata();
            if (metadata != null) {
                // The break offset is stored under a key from StringDecoder and added to the
                // metadata start time: a start of 1000000 plus 45000 gives 1045000.
                String key = StringDecoder._se_v1("").intern();
                if (metadata.containsKey(key)) {
                    Long start = this.getMetadataStartTime();
                    if (start != null) {
                        return start + metadata.getTimeMillis(key);
                    }
                }
            }
        }
        return null;
    }

    public final Long getMetadataStartTime() {
        RemoteMediaClient client = this.mediaClient;
        if (client != null && client.hasMediaSession() && this.mediaClient.isLiveStream()) {
            RemoteMediaClient current = this.mediaClient;
            MediaInfo mediaInfo = current.getMediaInfo();
            MediaMetadata metadata = this.getMediaMetadata();
            if (mediaInfo != null && metadata != null) {
                String key = StringDecoder._se_v1("").intern();
                // The start time under the first key counts only if a second key is also present
                // or the stream is live seekable.
                if (metadata.containsKey(key)
                        && (metadata.containsKey(StringDecoder._se_v1("").intern()) || current.isLiveSeekable())) {
                    return metadata.getTimeMillis(key);
                }
            }
        }
        return null;
    }

    final Long getAbsoluteStartTime() {
        RemoteMediaClient client = this.mediaClient;
        if (client != null && client.hasMediaSession() && this.mediaClient.isLiveStream()) {
            MediaInfo mediaInfo = this.mediaClient.getMediaInfo();
            // -1 is treated as no absolute start time.
            if (mediaInfo != null && mediaInfo.getStartAbsoluteTime() != -1L) {
                return mediaInfo.getStartAbsoluteTime();
            }
        }
        return null;
    }

    public final String formatPosition(long position) {
        RemoteMediaClient client = this.mediaClient;
        if (client != null && client.hasMediaSession()) {
            RemoteMediaClient current = this.mediaClient;
            // Live streams with an absolute start time are labelled in wall-clock time: the
            // absolute start plus the position, formatted as a time of day in the default locale.
            boolean useAbsoluteTime = current != null && current.hasMediaSession() && this.mediaClient.isLiveStream()
                    && this.getAbsoluteStartTime() != null;
            if (useAbsoluteTime) {
                long time = Preconditions.checkNotNull(this.getAbsoluteStartTime()) + position;
                return DateFormat.getTimeInstance().format(new Date(time));
            }
            // A live stream without a metadata start formats the position as given, without
            // subtracting the stream start.
            if (current.isLiveStream() && this.getMetadataStartTime() == null) {
                return StreamProgress.formatTime(position);
            }
            // Otherwise the stream start is subtracted first; on-demand media subtracts 0, so
            // 75000 shows as 01:15.
            return StreamProgress.formatTime(position - this.getStreamStart());
        }
        return null;
    }

    public final boolean isAtLiveEdge() {
        // getPosition is relative, so the stream start is added back to give the absolute position
        // that isWithinLiveEdge compares.
        return this.isWithinLiveEdge(this.getPosition() + this.getStreamStart());
    }

    public final boolean isWithinLiveEdge(long position) {
        RemoteMediaClient client = this.mediaClient;
        if (client != null && client.hasMediaSession()) {
            // A stream that is not live seekable never counts as being at the live edge.
            if (!this.mediaClient.isLiveSeekable()) {
                return false;
            }
            // Within ten seconds of the end of the seekable range
            if (this.getSeekableEnd() + this.getStreamStart() - position < 10000L) {
                return true;
            }
        }
        return false;
    }
}
