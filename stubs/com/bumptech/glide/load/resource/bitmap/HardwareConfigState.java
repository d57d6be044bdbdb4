// Stand-in for Glide's HardwareConfigState: says whether a decode may use a hardware bitmap.
package com.bumptech.glide.load.resource.bitmap;

import android.os.Build;

public final class HardwareConfigState {
    private static final HardwareConfigState INSTANCE = new HardwareConfigState();

    private HardwareConfigState() {
    }

    public static HardwareConfigState getInstance() {
        return INSTANCE;
    }

    /** Hardware bitmaps need API 26, the caller's consent, and no EXIF rotation applied after the decode. */
    public boolean isHardwareConfigAllowed(int targetWidth, int targetHeight,
            boolean isHardwareConfigAllowed, boolean isExifOrientationRequired) {
        return isHardwareConfigAllowed && !isExifOrientationRequired
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
