// Stand-in for Glide's Downsampler: only the decode options that callers read.
package com.bumptech.glide.load.resource.bitmap;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.PreferredColorSpace;

/**
 * Holds decode options only; Glide's Downsampler is built through a constructor and decodes
 * images.
 */
public final class Downsampler {
    public static final Option<DecodeFormat> DECODE_FORMAT =
            Option.memory("glide.Downsampler.DecodeFormat", DecodeFormat.DEFAULT);
    public static final Option<PreferredColorSpace> PREFERRED_COLOR_SPACE =
            Option.memory("glide.Downsampler.PreferredColorSpace");
    public static final Option<Boolean> ALLOW_HARDWARE_CONFIG =
            Option.memory("glide.Downsampler.AllowHardwareConfig", false);

    private Downsampler() {
    }
}
