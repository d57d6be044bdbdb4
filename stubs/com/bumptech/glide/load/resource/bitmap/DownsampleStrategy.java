// Stand-in for Glide's DownsampleStrategy: the scale from source to requested size, and its decode option.
package com.bumptech.glide.load.resource.bitmap;

import com.bumptech.glide.load.Option;

public abstract class DownsampleStrategy {

    /** Scales so that the image covers the requested size on both sides. */
    public static final DownsampleStrategy CENTER_OUTSIDE = new DownsampleStrategy() {
        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return Math.max(requestedWidth / (float) sourceWidth, requestedHeight / (float) sourceHeight);
        }
    };

    public static final Option<DownsampleStrategy> OPTION =
            Option.memory("glide.DownsampleStrategy", CENTER_OUTSIDE);

    public abstract float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight);
}
