/*
 * Collects device and environment details for the update logic: static getters found by reflection
 * supply properties, the package manager and UI mode give device type, features and app versions,
 * and the default locale, resources and display give language and screen data. The device type and
 * feature digest live in static fields, so each is worked out once per process. A singleton built
 * during class loading reads two integer properties once and keeps them. The rule matcher and list
 * filter work only on their arguments, and the cutout setter changes a window's layout params.
 */
package com.huawei.updatesdk.core.verify;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import apkmanager.stringen.v1.H5d5ace47;

import com.huawei.updatesdk.logging.TaggedLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DeviceUtils {

    /**
     * -1 means not yet detected. Any value of 0 or more is a cached result.
     */
    private static int deviceType = -1;
    private static DeviceUtils instance = new DeviceUtils();
    private static String featuresDigest = null;

    /**
     * Read once at class load. If lookup fails, this is the empty default.
     */
    public static final String PROPERTY_VALUE = getProperty(H5d5ace47._se_v1("").intern(), "");

    private int propertyFlag = 0;

    private int romApiLevel = 0;

    /**
     * Runs during static initialisation through the instance field. If the reflective getter
     * fails, both fields keep 0.
     */
    private DeviceUtils() {
        if (1 == getIntProperty(H5d5ace47._se_v1("").intern(), 0)) {
            this.propertyFlag = 1;
        }
        this.romApiLevel = getIntProperty(H5d5ace47._se_v1("").intern(), 0);
    }

    private static boolean hasTypeFourProperty() {
        return getBooleanProperty(H5d5ace47._se_v1("").intern());
    }

    // Cached digest of the device's available system feature names.
    static String getFeaturesDigest(Context context) {
        // Built only on the first call, so the context passed then decides the value for later
        // calls.
        if (featuresDigest == null) {
            featuresDigest = ListDigest.digest(getFeatureNames(context), H5d5ace47._se_v1("").intern());
        }
        return featuresDigest;
    }

    private static boolean hasTypeThreeFeature(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String feature = H5d5ace47._se_v1("").intern();
        boolean hasSystemFeature = packageManager.hasSystemFeature(feature);
        return hasSystemFeature;
    }

    private static boolean hasTypeTwoFeature(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String feature = H5d5ace47._se_v1("").intern();
        boolean hasSystemFeature = packageManager.hasSystemFeature(feature);
        return hasSystemFeature;
    }

    private static boolean isTelevision(Context context) {
        UiModeManager systemService = (UiModeManager) context.getSystemService(H5d5ace47._se_v1("").intern());
        // The mode type is logged before being compared, so every detection attempt leaves a trace
        // of the raw value.
        String message = H5d5ace47._se_v1("").intern() + systemService.getCurrentModeType();
        TaggedLog.info(H5d5ace47._se_v1("").intern(), message);
        return Configuration.UI_MODE_TYPE_TELEVISION == systemService.getCurrentModeType();
    }

    public static String getVersionName(Context context) {
        try {
            // Concatenating with an empty string turns a null versionName into the text "null". A
            // missing package gives null instead.
            return "" + context.getPackageManager().getPackageInfo(context.getPackageName(), 16).versionName;
        } catch (Exception exc) {
            return null;
        }
    }

    public static int getTypeByProperty() {
        // 2 when the property value contains the substring, 1 otherwise. A failed lookup yields
        // "", so the result is 1.
        if (getProperty(H5d5ace47._se_v1("").intern(), "").contains(H5d5ace47._se_v1("").intern())) {
            return 2;
        }
        return 1;
    }

    public static String getDisplayVersion() {
        try {
            // Reads a static field by reflection. A null value or any failure falls back to
            // Build.DISPLAY.
            Object value = Class.forName(H5d5ace47._se_v1("").intern()).getField(H5d5ace47._se_v1("").intern()).get(null);
            if (value == null) {
                return Build.DISPLAY;
            }
            return value.toString();
        } catch (Throwable th) {
            return Build.DISPLAY;
        }
    }

    // Detected once and cached; 0 when none of the checks match.
    public static int getDeviceType() {
        // A cached 0 also counts as detected, so a device that matches nothing is not checked
        // again.
        int cached = DeviceUtils.deviceType;
        if (cached >= 0) {
            return cached;
        }
        Context context = com.huawei.updatesdk.app.context.AppContextHolder.getInstance().getContext();
        // The checks run in order and the first match wins. A television is reported as 1 even if
        // it also has the later features or property.
        DeviceUtils.deviceType = isTelevision(context) ? 1 : hasTypeTwoFeature(context) ? 2 : hasTypeThreeFeature(context) ? 3 : hasTypeFourProperty() ? 4 : 0;
        return DeviceUtils.deviceType;
    }

    private static DisplayMetrics getDisplayMetrics(Context context) {
        // Null is returned when the service is not a WindowManager or there is no default display.
        // Callers turn that into an empty string.
        Object systemService = context.getSystemService(H5d5ace47._se_v1("").intern());
        WindowManager windowManager = null;
        if (systemService instanceof WindowManager) {
            windowManager = (WindowManager) systemService;
        }
        if (windowManager != null) {
            Display defaultDisplay = windowManager.getDefaultDisplay();
            if (defaultDisplay != null) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                defaultDisplay.getMetrics(displayMetrics);
                return displayMetrics;
            }
        }
        return null;
    }

    private static List<String> getFeatureNames(Context context) {
        List<String> featureNames = new ArrayList<>();
        FeatureInfo[] features = context.getPackageManager().getSystemAvailableFeatures();
        if (features != null) {
            // Features with a null name are skipped. Each remaining name is passed through
            // FeatureAliases.getAlias before it is added.
            for (FeatureInfo featureInfo : features) {
                String name = featureInfo.name;
                if (name != null) {
                    featureNames.add(FeatureAliases.getAlias(name));
                }
            }
        }
        return featureNames;
    }

    public static DeviceUtils getInstance() {
        return instance;
    }

    // Invokes a static (String, int) getter found by reflection; any failure yields the default.
    public static int getIntProperty(String key, int def) {
        String className = H5d5ace47._se_v1("").intern();
        Class<?> cls;
        try {
            cls = Class.forName(className);
        } catch (Throwable th) {
            TaggedLog.error(H5d5ace47._se_v1("").intern(), H5d5ace47._se_v1("").intern(), th);
            return def;
        }
        String methodName = H5d5ace47._se_v1("").intern();
        try {
            // The result is unboxed inside the try. A null return therefore also ends in the catch
            // and gives def.
            return (Integer) cls.getMethod(methodName, String.class, int.class).invoke(null, key, def);
        } catch (Throwable th) {
            TaggedLog.error(H5d5ace47._se_v1("").intern(), H5d5ace47._se_v1("").intern(), th);
            return def;
        }
    }

    public static String getLocaleTag() {
        Locale locale = Locale.getDefault();
        String language;
        String script;
        String country;
        if (locale != null) {
            language = locale.getLanguage();
            script = locale.getScript();
            country = locale.getCountry();
        } else {
            language = H5d5ace47._se_v1("").intern();
            script = "";
            country = H5d5ace47._se_v1("").intern();
        }
        String separator = H5d5ace47._se_v1("").intern();
        // Example: language "zh", script "Hans", country "CN" gives the three parts joined by the
        // separator. Without a script only language and country are joined.
        if (TextUtils.isEmpty(script)) {
            return language + separator + country;
        }
        return language + separator + script + separator + country;
    }

    public static String getLocaleTagWithVariant() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        String country = locale.getCountry();
        String variant = locale.getVariant();
        String script = locale.getScript();
        String separator = H5d5ace47._se_v1("").intern();
        // The long form is used when either script or variant is present. An empty script or
        // variant then shows up as an empty part between separators.
        if (TextUtils.isEmpty(script) && TextUtils.isEmpty(variant)) {
            return language + separator + country;
        }
        return language + separator + script + separator + country + separator + variant;
    }

    public static List<String> getLanguages(Context context) {
        List<String> languages = new ArrayList<>();
        LocaleList locales = context.getResources().getConfiguration().getLocales();
        // Order follows the configured locale list, and only the first occurrence of each language
        // is kept. Example: en-US, en-GB, fr gives [en, fr].
        for (int i = 0; i < locales.size(); i++) {
            String language = locales.get(i).getLanguage();
            if (!TextUtils.isEmpty(language) && !languages.contains(language)) {
                languages.add(language);
            }
        }
        return languages;
    }

    public static boolean hasRomApiLevel() {
        return getInstance().getRomApiLevel() > 0;
    }

    public static boolean isSystemPackage(Context context) {
        String tag = H5d5ace47._se_v1("").intern();
        PackageManager packageManager = context.getPackageManager();
        int flags;
        try {
            // The first two lookups only check that those packages exist. If any of the three is
            // missing, the exception returns false before the flags are read.
            packageManager.getPackageInfo(H5d5ace47._se_v1("").intern(), 16);
            packageManager.getPackageInfo(H5d5ace47._se_v1("").intern(), 16);
            flags = packageManager.getPackageInfo(H5d5ace47._se_v1("").intern(), 16).applicationInfo.flags;
        } catch (Exception exc) {
            TaggedLog.debug(tag, exc.getMessage());
            return false;
        }
        // Only the third package's FLAG_SYSTEM bit decides the result.
        return (flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    // True when the number of matching suffixes equals the prefix flag plus the count of unmarked rules.
    static boolean matchesRules(String name, String[] rules) {
        int prefixFlag = 0;
        int plainCount = 0;
        int suffixCount = 0;
        // prefixFlag is set at most once, however many rules start with the prefix. plainCount
        // counts rules that lack the marker. suffixCount counts rules ending with the prefix
        // followed by the name.
        for (String rule : rules) {
            String prefix = H5d5ace47._se_v1("").intern();
            if (rule.startsWith(prefix)) {
                prefixFlag = 1;
            } else if (!rule.contains(H5d5ace47._se_v1("").intern())) {
                plainCount++;
            }
            if (rule.endsWith(prefix + name)) {
                suffixCount++;
            }
        }
        // With an empty rules array both sides are 0, so every name matches.
        return prefixFlag + plainCount == suffixCount;
    }

    public int getRomApiLevel() {
        return this.romApiLevel;
    }

    public static String[] getSupportedAbis() {
        String[] supportedAbis = Build.SUPPORTED_ABIS;
        // Never returns null, so callers can iterate the result directly.
        return null == supportedAbis ? new String[0] : supportedAbis;
    }

    private static boolean getBooleanProperty(String key) {
        String className = H5d5ace47._se_v1("").intern();
        Class<?> cls;
        try {
            cls = Class.forName(className);
        } catch (Throwable th) {
            return false;
        }
        String methodName = H5d5ace47._se_v1("").intern();
        try {
            // As in getIntProperty, a null or non-Boolean result fails inside the try and gives
            // false.
            return (Boolean) cls.getMethod(methodName, String.class).invoke(null, key);
        } catch (Throwable th) {
            return false;
        }
    }

    public void applyCutoutMode(Window window) {
        // Nothing happens unless the ROM API level read at construction is at least 21 and a
        // window is given.
        if (getInstance().getRomApiLevel() >= 21 && null != window) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            applyFlags:
            {
                try {
                    // If this compat call throws, the reflective wrapper is skipped and control
                    // goes straight to the info log.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        com.chat.base.ui.components.WindowLayoutCompat.setCutoutMode(attributes, 1);
                    }
                } catch (Throwable th) {
                    break applyFlags;
                }
                // Wraps the layout params in a class found by reflection and sets a mode on it.
                String className = H5d5ace47._se_v1("").intern();
                Class<?> cls;
                Object wrapper;
                try {
                    cls = Class.forName(className);
                    wrapper = cls.getConstructor(WindowManager.LayoutParams.class).newInstance(attributes);
                } catch (Throwable th) {
                    break applyFlags;
                }
                String methodName = H5d5ace47._se_v1("").intern();
                try {
                    cls.getMethod(methodName, int.class).invoke(wrapper, 1);
                    // Returning here is the only way to skip the log. Every failure path ends at
                    // the TaggedLog.info call below.
                    return;
                } catch (Throwable th) {
                    // falls through to the warning below
                }
            }
            TaggedLog.info(H5d5ace47._se_v1("").intern(), H5d5ace47._se_v1("").intern());
        }
    }

    public int getPropertyFlag() {
        return this.propertyFlag;
    }

    public static String getScreenSize(Context context) {
        DisplayMetrics metrics = getDisplayMetrics(context);
        if (null == metrics) {
            return "";
        }
        // Width comes first, then height, with the separator between, in pixels of the default
        // display.
        return String.valueOf(metrics.widthPixels) + H5d5ace47._se_v1("").intern()
                + String.valueOf(metrics.heightPixels);
    }

    public static String getDensityDpi(Context context) {
        DisplayMetrics metrics = getDisplayMetrics(context);
        if (null == metrics) {
            return "";
        }
        return String.valueOf(metrics.densityDpi);
    }

    // Invokes a static (String, String) getter found by reflection; any failure yields the default.
    public static String getProperty(String key, String def) {
        String className = H5d5ace47._se_v1("").intern();
        Class<?> cls;
        try {
            cls = Class.forName(className);
        } catch (Throwable th) {
            TaggedLog.error(H5d5ace47._se_v1("").intern(), H5d5ace47._se_v1("").intern(), th);
            return def;
        }
        String methodName = H5d5ace47._se_v1("").intern();
        try {
            // The (String, String) overload is looked up. A missing class or method is logged and
            // def is returned.
            return (String) cls.getMethod(methodName, String.class, String.class).invoke(null, key, def);
        } catch (Throwable th) {
            TaggedLog.error(H5d5ace47._se_v1("").intern(), H5d5ace47._se_v1("").intern(), th);
            return def;
        }
    }

    public static int getVersionCode(Context context) {
        try {
            // If the package lookup fails, 1 is returned rather than 0.
            return Integer.parseInt(""
                    + context.getPackageManager().getPackageInfo(context.getPackageName(), 16).versionCode);
        } catch (Exception exc) {
            return 1;
        }
    }

    public static String getVersionName(Context context, String packageName) {
        try {
            return "" + context.getPackageManager().getPackageInfo(packageName, 16).versionName;
        } catch (Exception exc) {
            // Failure gives an empty string, so getShortVersionName never receives null.
            return "";
        }
    }

    /**
     * Keeps the names that do not satisfy matchesRules, in input order. With empty rules every
     * name matches, so the result is empty.
     */
    public static List<String> filterUnmatched(List<String> list, String[] rules) {
        List<String> result = new ArrayList<>();
        for (String name : list) {
            if (!matchesRules(name, rules)) {
                result.add(name);
            }
        }
        return result;
    }

    // Cuts the version name before its third dot, if it has one.
    public static String getShortVersionName(Context context, String packageName) {
        String versionName = getVersionName(context, packageName);
        int count = 0;
        int i = 0;
        while (i < versionName.length() && count < 3) {
            if (versionName.charAt(i) == '.') {
                count++;
            }
            i++;
        }
        if (3 == count) {
            versionName = versionName.substring(0, i - 1);
        }
        return versionName;
    }
}
