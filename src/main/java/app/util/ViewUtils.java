/*
 * Static UI helpers that share process-wide display state: setup stores the density and the
 * resource display metrics, which the size conversions and screen size getters then read. Other
 * helpers post runnables to AppContext's main handler, format counts with grouping and unit
 * suffixes, and cache typefaces loaded from assets. The rest tint scroll edge glows, trigger
 * haptic ticks and supply a link movement method that drops the selection after a touch. Until
 * setup runs, density is 1 and displayMetrics is an empty DisplayMetrics.
 */
package app.util;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Vibrator;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.DecelerateInterpolator;
import android.widget.EdgeEffect;
import android.widget.ScrollView;
import android.widget.TextView;

import apkmanager.stringen.v1.StringDecoder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;

import app.core.AppContext;

public abstract class ViewUtils {
    public interface Marker {

    }

    public static Paint shadowPaint;
    public static DecelerateInterpolator interpolator = new DecelerateInterpolator();
    /**
     * Maps an asset path to its Typeface; every access in getTypeface happens inside a block
     * synchronized on this table.
     */
    private static final Hashtable typefaceCache = new Hashtable();
    public static DisplayMetrics displayMetrics = new DisplayMetrics();
    public static float density = 1;
    public static boolean fallbackEnabled = false;
    public static boolean defaultEnabled = true;

    public static final Rect tempRect = new Rect();
    public static final RectF tempRectF = new RectF();
    public static Point screenSize = new Point();
    public static float textSizeLimit = 60f;
    public static int insetOffset = 0;

    public static void removeFromMainHandler(final Runnable runnable) {
        // Does nothing when the main handler is not yet set.
        if (AppContext.mainHandler == null) return;
        AppContext.mainHandler.removeCallbacks(runnable);
    }

    /**
     * The argument order is ceiling before floor. NaN maps to floor and either infinity maps to
     * ceil; for example, clamp(5, 3, 0) is 3.
     */
    public static float clamp(float v, float ceil, float floor) {
        if (Float.isNaN(v)) {
            return floor;
        } else if (Float.isInfinite(v)) {
            return ceil;
        }
        return Math.max(Math.min(v, ceil), floor);
    }

    public static int dpToPx(float pt) {
        // Rounds up, so at density 2.625, 10 dp gives 26.25 and then 27 px. Negative input rounds
        // toward zero.
        return pt == 0 ? 0 : (int)Math.ceil(density * pt);
    }

    public static float dpToPxFloat(float pt) {
        return pt == 0 ? 0 : (density * pt);
    }

    public static String formatGrouped(int number) {
        // Negative numbers always take this branch and are returned ungrouped.
        if (number < 1000) {
            return Integer.toString(number);
        }
        ArrayList groups = new ArrayList<>();
        // Peels three-digit groups from the right, so 1234567 gives 567, then 234, then 1. Inner
        // groups go through a decoded format pattern and the leading group stays plain. The loop
        // below joins them most significant first with a decoded separator.
        do {
            int res = number % 1000;
            number /= 1000;
            if (number > 0) {
                groups.add(String.format(Locale.ENGLISH, StringDecoder._se_v1("").intern(), res));
            } else {
                groups.add(Integer.toString(res));
                break;
            }
        } while (true);
        StringBuilder builder = new StringBuilder();
        for (int i = groups.size() - 1; i >= 0; i--) {
            builder.append(groups.get(i));
            if (i != 0) {
                builder.append(StringDecoder._se_v1("").intern());
            }
        }
        return builder.toString();
    }

    public static final String[] unitSuffixes = new String[] {
        "",
        StringDecoder._se_v1("").intern(),
        StringDecoder._se_v1("").intern(),
        StringDecoder._se_v1("").intern(),
        StringDecoder._se_v1("").intern(),
        StringDecoder._se_v1("").intern()
    };
    /**
     * Zero returns a decoded string. baseNumber picks the unit and defaults to number when it is
     * 0. Below 1000 the full grouped number is returned.
     */
    public static String formatCompactNumber(int number, int baseNumber) {
        String str = StringDecoder._se_v1("").intern();
        if (number == 0) {
            return str;
        }
        float tempNumber = number;
        if (baseNumber == 0) {
            baseNumber = number;
        }
        if (baseNumber < 1000) {
            return formatGrouped(number);
        }
        int unitIndex = 0;
        // Divides by 1000 per step and stops at the last suffix; for example, 1500 ends as 1.5
        // with unit index 1.
        while (baseNumber >= 1000 && unitIndex < unitSuffixes.length - 1) {
            tempNumber /= 1000;
            baseNumber /= 1000;
            unitIndex++;
        }
        // This happens when baseNumber is much larger than number, for example number 50 with base
        // 1000 gives 0.05.
        if (tempNumber < 0.1) {
            return str;
        }
        float dot1 = tempNumber * 10;
        if (tempNumber == (int) tempNumber) {
            String formattedInt = formatGrouped((int) tempNumber);
            return String.format(Locale.ENGLISH, StringDecoder._se_v1("").intern(), formattedInt, unitSuffixes[unitIndex]);
        } else {
            // The single decimal is truncated, not rounded: 1299 gives 12.99 tenths, cast to 12
            // and shown as 1.2.
            return String.format(Locale.ENGLISH, StringDecoder._se_v1("").intern(), ((int) dot1) / 10f, unitSuffixes[unitIndex]);
        }
    }

    public static float cmToPx(float cm, boolean horizontal) {
        // Divides by 2.54 cm per inch, then multiplies by the dots per inch along the chosen axis.
        return (cm / 2.54f) * (horizontal ? displayMetrics.xdpi : displayMetrics.ydpi);
    }

    public static int getScreenHeight() {
        return displayMetrics.heightPixels;
    }
    public static int getScreenWidth() {
        return displayMetrics.widthPixels;
    }

    public static boolean isTabletLayout() {
        return false;
    }

    public static Typeface getTypeface(String assetPath) {
        synchronized (typefaceCache) {
            // A failed load returns null without caching anything, so the next call tries again.
            if (!typefaceCache.containsKey(assetPath)) {
                try {
                    Typeface typeface;
                    if (Build.VERSION.SDK_INT >= 26) {
                        EmptyHelper.doNothing();
                        Typeface.Builder builder = TypefaceBuilders.createTypefaceBuilder(AppContext.getInstance().getContext().getAssets(), assetPath);
                        // On API 26 and later, one decoded marker in the path sets weight 700 and
                        // another sets italic.
                        if (assetPath.contains(StringDecoder._se_v1("").intern())) {
                            builder.setWeight(700);
                        }
                        if (assetPath.contains(StringDecoder._se_v1("").intern())) {
                            builder.setItalic(true);
                        }
                        typeface = builder.build();
                    } else {
                        typeface = Typeface.createFromAsset(AppContext.getInstance().getContext().getAssets(), assetPath);
                    }
                    typefaceCache.put(assetPath, typeface);
                } catch (Exception e) {
                    return null;
                }
            }
            return (Typeface)typefaceCache.get(assetPath);
        }
    }

    private static final boolean isApi29OrLater = Build.VERSION.SDK_INT >= 29;

    public static int getNavigationBarHeight(View view) {
        // Returns 0 for a null view, or for a view whose height equals screenSize.y or
        // screenSize.y minus insetOffset. Otherwise it returns the stable bottom inset, or 0 if
        // insets are unavailable or throw.
        if (view != null && view.getHeight() != screenSize.y && view.getHeight() != screenSize.y - insetOffset) {
            try {
                WindowInsets insets = view.getRootWindowInsets();
                if (insets != null) {
                    return insets.getStableInsetBottom();
                }
            } catch (Exception ignore) { }
        }
        return 0;
    }

    public static boolean isNightMode() {
        return false;
    }

    public static boolean containsRtlChars(CharSequence text) {
        if (text != null && text.length() > 0) {
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                // Returns true at the first char in the inclusive range 1424 to 1791; null or
                // empty text gives false.
                if (c >= 1424 && c <= 1791) {
                    return true;
                }
            }
        }

        return false;
    }

    public static float lerp(float a, float b, float f) {
        // Not clamped, so f outside 0..1 extrapolates. lerpInt below truncates the result, so
        // lerpInt(0, 10, 0.55f) is 5.
        return a + f * (b - a);
    }

    public static int lerpInt(int a, int b, float f) {
        return (int) (a + f * (b - a));
    }

    public static float pxToSp(float px) {
        return px / displayMetrics.scaledDensity;
    }

    public static void postToMainThread(Runnable runnable) {
        postDelayedToMainThread(runnable, 0);
    }

    public static void postDelayedToMainThread(Runnable runnable, long duration) {
        if (AppContext.mainHandler == null) return;

        // A zero delay uses post instead of postDelayed. A missing handler drops the runnable
        // silently.
        if (duration == 0) {
            AppContext.mainHandler.post(runnable);
        } else {
            AppContext.mainHandler.postDelayed(runnable, duration);
        }
    }

    public static void setup(float d) {
        // density comes from the argument, not from the display metrics loaded next.
        density = d;

        displayMetrics = AppContext.getInstance().getContext().getResources().getDisplayMetrics();

        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Black with alpha 0x2a.
        shadowPaint.setColor(0x2a000000);
    }

    public static void setEdgeEffectColor(ScrollView view, int color) {
        // API 29 added public setters for both glows. Failures on the reflective path are
        // swallowed and leave the default colors.
        if (Build.VERSION.SDK_INT >= 29) {
            view.setTopEdgeEffectColor(color);
            view.setBottomEdgeEffectColor(color);
        } else {
            // Older releases expose the edge glows only through private fields.
            try {
                Field edgeEffectTop = ScrollView.class.getDeclaredField(StringDecoder._se_v1("").intern());
                edgeEffectTop.setAccessible(true);
                EdgeEffect mEdgeGlowTop = (EdgeEffect) edgeEffectTop.get(view);
                if (mEdgeGlowTop != null) {
                    mEdgeGlowTop.setColor(color);
                }
                Field edgeEffectBottom = ScrollView.class.getDeclaredField(StringDecoder._se_v1("").intern());
                edgeEffectBottom.setAccessible(true);
                EdgeEffect mEdgeGlowBottom = (EdgeEffect) edgeEffectBottom.get(view);
                if (mEdgeGlowBottom != null) {
                    mEdgeGlowBottom.setColor(color);
                }
            } catch (Exception ignore) { }
        }
    }

    public static int spToPx(float sp) {
        // The float result is truncated toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, displayMetrics);
    }

    public static void hapticTick(View view) {
        try {
            if (view == null) return;
            Context context = view.getContext();
            if (context == null) return;
            if (Build.VERSION.SDK_INT >= 26) {
                Vibrator vibrator = (Vibrator) view.getContext().getSystemService(StringDecoder._se_v1("").intern());
                // Fires only on API 26+ with a vibrator that supports amplitude control.
                // FLAG_IGNORE_VIEW_SETTING makes it fire even if the view has haptic feedback
                // disabled.
                if (vibrator != null && vibrator.hasAmplitudeControl()) {
                    view.performHapticFeedback(HapticFeedbackConstants.TEXT_HANDLE_MOVE, HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING);
                }
            }
        } catch (Exception ignore) { }
    }

    /**
     * Handles link clicks as usual, then on ACTION_UP or ACTION_CANCEL removes the selection so
     * the pressed-link highlight does not stay. Any exception reports the event as not handled.
     */
    public static class ClearSelectionLinkMovement extends LinkMovementMethod {

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            try {
                boolean result = super.onTouchEvent(widget, buffer, event);

                if (event.getAction() == MotionEvent.ACTION_UP ||
                        event.getAction() == MotionEvent.ACTION_CANCEL) {
                    Selection.removeSelection(buffer);
                }

                return result;
            } catch (Exception ignore) { }

            return false;
        }
    }
}
