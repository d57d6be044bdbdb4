package com.huawei.updatesdk.core.verify;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import apkmanager.stringen.v1.H5d5ace47;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class c_2 {

    private static int d = -1;
    private static c_2 e = new c_2();
    private static String f = null;

    public static final String c = a(H5d5ace47._se_v1("").intern(), "");

    private int a = 0;

    private int b = 0;

    private c_2() {
        if (1 == a(H5d5ace47._se_v1("").intern(), 0)) {
            this.a = 1;
        }
        this.b = a(H5d5ace47._se_v1("").intern(), 0);
    }

    private static boolean k() {
        return a(H5d5ace47._se_v1("").intern());
    }

    // Cached digest of the device's available system feature names.
    static String a(Context context) {
        if (f == null) {
            f = com.huawei.updatesdk.a.a.d.e_2.a(b(context), H5d5ace47._se_v1("").intern());
        }
        return f;
    }

    private static boolean i(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String feature = H5d5ace47._se_v1("").intern();
        boolean hasSystemFeature = packageManager.hasSystemFeature(feature);
        return hasSystemFeature;
    }

    private static boolean l(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String feature = H5d5ace47._se_v1("").intern();
        boolean hasSystemFeature = packageManager.hasSystemFeature(feature);
        return hasSystemFeature;
    }

    private static boolean k(Context context) {
        UiModeManager systemService = (UiModeManager) context.getSystemService(H5d5ace47._se_v1("").intern());
        String message = H5d5ace47._se_v1("").intern() + systemService.getCurrentModeType();
        com.huawei.updatesdk.a.a.a_2.b(H5d5ace47._se_v1("").intern(), message);
        return 4 == systemService.getCurrentModeType();
    }

    public static String h(Context context) {
        try {
            return "" + context.getPackageManager().getPackageInfo(context.getPackageName(), 16).versionName;
        } catch (Exception exc) {
            return null;
        }
    }

    public static int h() {
        if (a(H5d5ace47._se_v1("").intern(), "").contains(H5d5ace47._se_v1("").intern())) {
            return 2;
        }
        return 1;
    }

    public static String c() {
        try {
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
    public static int d() {
        int cached = c_2.d;
        if (cached >= 0) {
            return cached;
        }
        Context context = com.huawei.updatesdk.app.context.AppContextHolder.getInstance().getContext();
        c_2.d = k(context) ? 1 : l(context) ? 2 : i(context) ? 3 : k() ? 4 : 0;
        return c_2.d;
    }

    private static DisplayMetrics c(Context context) {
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

    private static List<String> b(Context context) {
        List<String> featureNames = new ArrayList<>();
        FeatureInfo[] features = context.getPackageManager().getSystemAvailableFeatures();
        if (features != null) {
            for (FeatureInfo featureInfo : features) {
                String name = featureInfo.name;
                if (name != null) {
                    featureNames.add(com.huawei.updatesdk.a.a.d.c_2.a(name));
                }
            }
        }
        return featureNames;
    }

    public static c_2 e() {
        return e;
    }

    // Invokes a static (String, int) getter found by reflection; any failure yields the default.
    public static int a(String key, int def) {
        String className = H5d5ace47._se_v1("").intern();
        Class<?> cls;
        try {
            cls = Class.forName(className);
        } catch (Throwable th) {
            com.huawei.updatesdk.a.a.a_2.a(H5d5ace47._se_v1("").intern(), H5d5ace47._se_v1("").intern(), th);
            return def;
        }
        String methodName = H5d5ace47._se_v1("").intern();
        try {
            return (Integer) cls.getMethod(methodName, String.class, int.class).invoke(null, key, def);
        } catch (Throwable th) {
            com.huawei.updatesdk.a.a.a_2.a(H5d5ace47._se_v1("").intern(), H5d5ace47._se_v1("").intern(), th);
            return def;
        }
    }

    public static String i() {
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
        if (TextUtils.isEmpty(script)) {
            return language + separator + country;
        }
        return language + separator + script + separator + country;
    }

    public static String f() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        String country = locale.getCountry();
        String variant = locale.getVariant();
        String script = locale.getScript();
        String separator = H5d5ace47._se_v1("").intern();
        if (TextUtils.isEmpty(script) && TextUtils.isEmpty(variant)) {
            return language + separator + country;
        }
        return language + separator + script + separator + country + separator + variant;
    }

    public static List<String> d(Context context) {
        List<String> languages = new ArrayList<>();
        LocaleList locales = context.getResources().getConfiguration().getLocales();
        for (int i = 0; i < locales.size(); i++) {
            String language = locales.get(i).getLanguage();
            if (!TextUtils.isEmpty(language) && !languages.contains(language)) {
                languages.add(language);
            }
        }
        return languages;
    }

    public static boolean j() {
        return e().b() > 0;
    }

    public static boolean j(Context context) {
        String tag = H5d5ace47._se_v1("").intern();
        PackageManager packageManager = context.getPackageManager();
        int flags;
        try {
            packageManager.getPackageInfo(H5d5ace47._se_v1("").intern(), 16);
            packageManager.getPackageInfo(H5d5ace47._se_v1("").intern(), 16);
            flags = packageManager.getPackageInfo(H5d5ace47._se_v1("").intern(), 16).applicationInfo.flags;
        } catch (Exception exc) {
            com.huawei.updatesdk.a.a.a_2.d(tag, exc.getMessage());
            return false;
        }
        return (flags & 1) != 0;
    }

    // True when the number of matching suffixes equals the prefix flag plus the count of unmarked rules.
    static boolean a(String str, String[] rules) {
        int prefixFlag = 0;
        int plainCount = 0;
        int suffixCount = 0;
        for (String rule : rules) {
            String prefix = H5d5ace47._se_v1("").intern();
            if (rule.startsWith(prefix)) {
                prefixFlag = 1;
            } else if (!rule.contains(H5d5ace47._se_v1("").intern())) {
                plainCount++;
            }
            if (rule.endsWith(prefix + str)) {
                suffixCount++;
            }
        }
        return prefixFlag + plainCount == suffixCount;
    }

    public int b() {
        return this.b;
    }

    public static String[] g() {
        String[] supportedAbis = Build.SUPPORTED_ABIS;
        return null == supportedAbis ? new String[0] : supportedAbis;
    }

    private static boolean a(String key) {
        String className = H5d5ace47._se_v1("").intern();
        Class<?> cls;
        try {
            cls = Class.forName(className);
        } catch (Throwable th) {
            return false;
        }
        String methodName = H5d5ace47._se_v1("").intern();
        try {
            return (Boolean) cls.getMethod(methodName, String.class).invoke(null, key);
        } catch (Throwable th) {
            return false;
        }
    }

    public void a(Window window) {
        if (e().b() >= 21 && null != window) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            applyFlags:
            {
                try {
                    if (Build.VERSION.SDK_INT >= 28) {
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
                    return;
                } catch (Throwable th) {
                    // falls through to the warning below
                }
            }
            com.huawei.updatesdk.a.a.a_2.b(H5d5ace47._se_v1("").intern(), H5d5ace47._se_v1("").intern());
        }
    }

    public int a() {
        return this.a;
    }

    public static String e(Context context) {
        DisplayMetrics metrics = c(context);
        if (null == metrics) {
            return "";
        }
        return String.valueOf(metrics.widthPixels) + H5d5ace47._se_v1("").intern()
                + String.valueOf(metrics.heightPixels);
    }

    public static String f(Context context) {
        DisplayMetrics metrics = c(context);
        if (null == metrics) {
            return "";
        }
        return String.valueOf(metrics.densityDpi);
    }

    // Invokes a static (String, String) getter found by reflection; any failure yields the default.
    public static String a(String key, String def) {
        String className = H5d5ace47._se_v1("").intern();
        Class<?> cls;
        try {
            cls = Class.forName(className);
        } catch (Throwable th) {
            com.huawei.updatesdk.a.a.a_2.a(H5d5ace47._se_v1("").intern(), H5d5ace47._se_v1("").intern(), th);
            return def;
        }
        String methodName = H5d5ace47._se_v1("").intern();
        try {
            return (String) cls.getMethod(methodName, String.class, String.class).invoke(null, key, def);
        } catch (Throwable th) {
            com.huawei.updatesdk.a.a.a_2.a(H5d5ace47._se_v1("").intern(), H5d5ace47._se_v1("").intern(), th);
            return def;
        }
    }

    public static int g(Context context) {
        try {
            return Integer.parseInt(""
                    + context.getPackageManager().getPackageInfo(context.getPackageName(), 16).versionCode);
        } catch (Exception exc) {
            return 1;
        }
    }

    public static String a(Context context, String packageName) {
        try {
            return "" + context.getPackageManager().getPackageInfo(packageName, 16).versionName;
        } catch (Exception exc) {
            return "";
        }
    }

    public static List<String> a(List<String> list, String[] rules) {
        List<String> result = new ArrayList<>();
        for (String str : list) {
            if (!a(str, rules)) {
                result.add(str);
            }
        }
        return result;
    }

    // Cuts the version name before its third dot, if it has one.
    public static String b(Context context, String packageName) {
        String versionName = a(context, packageName);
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
