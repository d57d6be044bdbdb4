// Stand-in for Play services Cast's MediaSeekOptions: the position to seek to.
package com.google.android.gms.cast;

/**
 * Position only; Play services adds resume state and customData.
 */
public final class MediaSeekOptions {
    private final long position;

    private MediaSeekOptions(long position) {
        this.position = position;
    }

    public long getPosition() {
        return position;
    }

    public static final class Builder {
        private long position;

        public Builder setPosition(long position) {
            this.position = position;
            return this;
        }

        public MediaSeekOptions build() {
            return new MediaSeekOptions(position);
        }
    }
}
