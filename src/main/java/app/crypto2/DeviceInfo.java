package app.crypto2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import app.context.HeytapPushClient;

// Package and device facts for the push client: the push service's install, version and support flag, and the
// device details sent with a registration.
public abstract class DeviceInfo {

    public static boolean isInstalled(Context context, String pkg) {
        return packageInfo(context, pkg) != null;
    }

    public static int getVersionCode(Context context, String pkg) {
        PackageInfo info = packageInfo(context, pkg);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context, String pkg) {
        PackageInfo info = packageInfo(context, pkg);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    // True when the package's application meta-data sets the given flag.
    public static boolean checkPackage(Context context, String pkg, String flag) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(pkg, PackageManager.GET_META_DATA);
            return ai.metaData != null && ai.metaData.getBoolean(flag, false);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // Each int is one character's code.
    public static String decode(int[] codes) {
        StringBuilder sb = new StringBuilder();
        for (int code : codes) {
            sb.append((char) code);
        }
        return sb.toString();
    }

    public static boolean isSupported(Context context) {
        return HeytapPushClient.getInstance().isPushSupported(context);
    }

    public static JSONObject collectInfo(Context context) throws JSONException {
        return new JSONObject().put("brand", Build.BRAND).put("model", Build.MODEL)
                .put("sdkInt", Build.VERSION.SDK_INT);
    }

    public static JSONObject collectExtraInfo(Context context) throws JSONException {
        return new JSONObject().put("locale", Locale.getDefault().toString())
                .put("timeZone", TimeZone.getDefault().getID());
    }

    private static PackageInfo packageInfo(Context context, String pkg) {
        try {
            return context.getPackageManager().getPackageInfo(pkg, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
