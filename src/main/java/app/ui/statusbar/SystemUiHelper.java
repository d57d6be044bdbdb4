/*
 * Looks up a pair of Activity method overloads, a LayoutParams field and a View flag constant by
 * reflection, once, in the static initializer. Any lookup that fails leaves its value null or 0.
 * setStatusBarMode then toggles that flag on the window's decor view and writes 0 into the field.
 * Each step does nothing if its lookup failed.
 */
package app.ui.statusbar;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import apkmanager.stringen.v1.H5d5ace47;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class SystemUiHelper {

    /**
     * Stays 0 if the View constant is missing, in which case applySystemUiFlag leaves the
     * visibility unchanged.
     */
    private static int immersiveFlag;
    /**
     * Null if the field is missing, in which case applyLayoutFlag does nothing.
     */
    private static Field layoutFlagsField;
    private static Method setBoolMethod;
    private static Method setIntMethod;

    static {
        // Both overload lookups use this one name; a missing overload just leaves its field null.
        String methodName = H5d5ace47._se_v1("")
                .intern();
        try {
            Class[] intParams = {Integer.TYPE};
            setIntMethod = Activity.class.getMethod(methodName, intParams);
        } catch (NoSuchMethodException ignored) {
        }
        try {
            Class[] boolParams = {Boolean.TYPE};
            setBoolMethod = Activity.class.getMethod(methodName, boolParams);
        } catch (NoSuchMethodException ignored) {
        }
        try {
            layoutFlagsField = WindowManager.LayoutParams.class.getField(H5d5ace47._se_v1("")
                    .intern());
        } catch (NoSuchFieldException ignored) {
        }
        try {
            // Passing null to getInt reads the value of a static field.
            immersiveFlag = View.class.getField(H5d5ace47._se_v1("")
                    .intern()).getInt(null);
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
        }
    }

    private static void applyLayoutFlag(Window window, int value) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        Field field = layoutFlagsField;
        if (field != null) {
            try {
                // Writes the field and reapplies the attributes only when the value actually
                // differs, avoiding an unneeded window attribute update.
                if (field.getInt(attributes) != value) {
                    layoutFlagsField.set(attributes, value);
                    window.setAttributes(attributes);
                }
            } catch (IllegalAccessException ignored) {
            }
        }
    }

    private static void applySystemUiFlag(View view, boolean enable) {
        int systemUiVisibility = view.getSystemUiVisibility();
        int flag = immersiveFlag;
        // For example, flag 0x10 with visibility 0x400 gives 0x410 when enabling and 0x400 when
        // disabling; an unchanged value skips the setter.
        int updated = enable ? systemUiVisibility | flag : systemUiVisibility & (~flag);
        if (updated != systemUiVisibility) {
            view.setSystemUiVisibility(updated);
        }
    }

    public static void setStatusBarMode(Window window, boolean enable) {
        View decorView = window.getDecorView();
        if (decorView != null) {
            applySystemUiFlag(decorView, enable);
            // The layout field is reset to 0 whether enable is true or false.
            applyLayoutFlag(window, 0);
        }
    }
}
