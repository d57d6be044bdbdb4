package com.chat.base.ui.components;

import android.view.WindowManager;

/** Window layout settings of newer platforms. */
public final class WindowLayoutCompat {
    private WindowLayoutCompat() {
    }

    /** How the window's layout meets a display cutout (WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_*). */
    public static void setCutoutMode(WindowManager.LayoutParams params, int mode) {
        params.layoutInDisplayCutoutMode = mode;
    }
}
