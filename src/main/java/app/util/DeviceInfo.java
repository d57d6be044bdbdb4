/*
 * Lazily created singleton that reports the device name, the model and the app version name, read
 * from Build constants, a global setting and the package manager.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import apkmanager.stringen.v1.StringDecoder;

import app.core.AppContext;

public class DeviceInfo {
    public final String brandPropertyKey = StringDecoder._se_v1("").intern();
    private final String deviceNameKey = StringDecoder._se_v1("").intern();
    private final String buildPropertyKey = StringDecoder._se_v1("").intern();

    private DeviceInfo() {}

    /**
     * The holder class, and with it the instance, is initialized only on the first getInstance
     * call, which the JVM makes thread-safe without locks.
     */
    private abstract static class InstanceHolder {
        private static final DeviceInfo INSTANCE = new DeviceInfo();

        static DeviceInfo getInstance() {
            return INSTANCE;
        }
    }

    public static DeviceInfo getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Null or empty input gives "", and a string whose first char is already upper case is
     * returned unchanged. Otherwise only the first char is raised, for example "samsung" becomes
     * "Samsung".
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * Reads the device name from the global settings on API 25 and later,
     * otherwise builds it from the manufacturer and model.
     */
    public String getDeviceName() {
        // Settings.Global.getString returns null when the key is absent, so this branch can return
        // null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            return Settings.Global.getString(AppContext.getInstance().getContext().getContentResolver(), StringDecoder._se_v1("").intern());
        }
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the maker. For example, manufacturer "Google" with model "Google Pixel"
        // gives "Google Pixel" rather than the manufacturer twice.
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + StringDecoder._se_v1("").intern() + model;
        }
    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getAppVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            ChunkedLogger.logErrorDefaultTag(StringDecoder._se_v1("").intern());
        }
        // A failed lookup yields "". A found package returns versionName as stored, which may be
        // null.
        String appVersionName = "";
        if (info != null) {
            appVersionName = info.versionName;
        }
        return appVersionName;
    }
}
