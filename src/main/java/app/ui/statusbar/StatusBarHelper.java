/*
 * Adjusts how the status bar looks and detects a navigation bar, choosing a strategy per ROM type
 * from RomDetector, so the first call here triggers RomDetector's one-time detection.
 * setLightStatusBar and clearLightStatusBar dispatch to code that writes system UI flags or to
 * SystemUiHelper. setTranslucentStatusBar makes the bar transparent and lets content draw beneath
 * it. hasNavigationBar reads a settings flag on three ROM types and otherwise compares the real
 * display size with the size available to the app.
 */
package app.ui.statusbar;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import apkmanager.stringen.v1.H5d5ace47;

public abstract class StatusBarHelper {

    // Darkens the RGB channels by the given alpha (0-255) and returns an opaque color.
    private static int blendColor(int color, int alpha) {
        // Zero alpha returns the input unchanged, including its own alpha byte; any other alpha
        // forces the result to be opaque.
        if (alpha == 0) {
            return color;
        }
        // f is the share of each channel that is kept. For example, alpha 51 gives f = 0.8, so
        // 0xFFC86432 becomes 0xFFA05028 (200→160, 100→80, 50→40), with 0.5 added so values round
        // to the nearest integer.
        float f = 1.0f - (alpha / 255.0f);
        return (int) ((color & 0xff) * f + 0.5d)
                | ((int) (((color >> 16) & 0xff) * f + 0.5d) << 16 | 0xff000000
                | (int) (((color >> 8) & 0xff) * f + 0.5d) << 8);
    }

    /**
     * Looks up a framework dimension by name through getIdentifier; if the lookup returns 0,
     * getDimensionPixelSize throws Resources.NotFoundException.
     */
    public static int getStatusBarHeight(Context context) {
        return context.getResources()
                .getDimensionPixelSize(context.getResources()
                        .getIdentifier(H5d5ace47._se_v1("")
                                .intern(), H5d5ace47._se_v1("")
                                .intern(), H5d5ace47._se_v1("")
                                .intern()));
    }

    /**
     * A missing global setting reads as 0; any non-zero value counts as set.
     */
    private static boolean isGlobalFlagSetA(Activity context) {
        return Settings.Global.getInt(context.getContentResolver(), H5d5ace47._se_v1("")
                .intern(), 0) != 0;
    }

    /**
     * Same rule as isGlobalFlagSetA, applied to the setting checked for the third ROM type.
     */
    private static boolean isGlobalFlagSetB(Activity context) {
        return Settings.Global.getInt(context.getContentResolver(), H5d5ace47._se_v1("")
                .intern(), 0) != 0;
    }

    /**
     * On the first, third and fifth ROM types, a set flag means there is no navigation bar; other
     * devices fall back to comparing display metrics.
     */
    public static boolean hasNavigationBar(Activity activity) {
        if (activity == null) {
            return false;
        }
        if (RomDetector.isFirstRom()) {
            return !isGlobalFlagSetA(activity);
        }
        if (RomDetector.isThirdRom()) {
            return !isGlobalFlagSetB(activity);
        }
        if (RomDetector.isFifthRom()) {
            return !isSecureFlagSet(activity);
        }
        // Compare the full display size with the size available to the app.
        Display defaultDisplay = ((WindowManager) activity.getSystemService(H5d5ace47._se_v1("")
                .intern())).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getRealMetrics(displayMetrics);
        int realHeight = displayMetrics.heightPixels;
        int realWidth = displayMetrics.widthPixels;
        DisplayMetrics appMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(appMetrics);
        int appHeight = appMetrics.heightPixels;
        int appWidth = appMetrics.widthPixels;
        // In portrait the heights are compared, otherwise the widths. If status bar height plus
        // app size exceeds the real size, the gap is treated as the status bar. For example, real
        // 2400, app 2260 and status bar 80 give 2340, which does not exceed 2400, so the check
        // goes on.
        if (appHeight > appWidth) {
            if (getStatusBarHeight(activity) + appHeight > realHeight) {
                return false;
            }
        } else if (getStatusBarHeight(activity) + appWidth > realWidth) {
            return false;
        }
        // Any shortfall left in either dimension is taken to be a navigation bar; equal sizes mean
        // there is none.
        return realWidth - appWidth > 0 || realHeight - appHeight > 0;
    }

    /**
     * Reads a secure setting, treating a missing one as 0; used for the fifth ROM type.
     */
    private static boolean isSecureFlagSet(Activity activity) {
        return Settings.Secure.getInt(activity.getContentResolver(), H5d5ace47._se_v1("")
                .intern(), 0) != 0;
    }

    /**
     * The third ROM type and the default case both end in applyStatusBarTint, which replaces all
     * visibility flags. The fourth type toggles only the light-status bit, and the second
     * delegates to SystemUiHelper.
     */
    public static void setLightStatusBar(Window window) {
        if (RomDetector.isThirdRom()) {
            applyFlagLegacy(window, true);
        } else if (RomDetector.isSecondRom()) {
            applyFlagCompat(window, true);
        } else if (RomDetector.isFourthRom()) {
            applyLightStatusFlag(window, true);
        } else {
            applyStatusBarTint(window, true);
        }
    }

    private static void applyFlagCompat(Window window, boolean light) {
        SystemUiHelper.setStatusBarMode(window, light);
    }

    public static void clearLightStatusBar(Window window) {
        if (RomDetector.isThirdRom()) {
            applyFlagLegacy(window, false);
        } else if (RomDetector.isSecondRom()) {
            applyFlagCompat(window, false);
        } else if (RomDetector.isFourthRom()) {
            applyLightStatusFlag(window, false);
        } else {
            applyStatusBarTint(window, false);
        }
    }

    private static void applyFlagLegacy(Window window, boolean light) {
        applyStatusBarTint(window, light);
    }

    private static void applyLightStatusFlag(Window window, boolean light) {
        // Reading, modifying and writing back the mask keeps every other visibility flag intact,
        // unlike applyStatusBarTint.
        int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
        if (light) {
            systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            systemUiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(systemUiVisibility);
    }

    public static void setStatusBarColorAlpha(Window window, int color, int alpha) {
        // Blending happens before the color is set, so a higher alpha makes the color darker
        // rather than more transparent.
        window.setStatusBarColor(blendColor(color, alpha));
    }

    private static void applyStatusBarTint(Window window, boolean light) {
        // Overwrites the whole visibility mask, clearing flags set elsewhere, and keeps
        // LAYOUT_FULLSCREEN in both cases so content stays laid out under the status bar.
        if (light) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    public static void setTranslucentStatusBar(Window window) {
        if (RomDetector.isThirdRom()) {
            applyTranslucentFlags(window);
        } else if (RomDetector.isSecondRom()) {
            applyTranslucentFlags(window);
        } else if (RomDetector.isFourthRom()) {
            applyTranslucentFlags(window);
        } else {
            applyTranslucentFlags(window);
        }
    }

    private static void applyTranslucentFlags(Window window) {
        // Enabling system bar backgrounds and clearing FLAG_TRANSLUCENT_STATUS lets
        // setStatusBarColor take effect; color 0 is fully transparent.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(0);
    }
}
