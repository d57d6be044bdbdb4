/*
 * Answers questions about installed packages through PackageManager: version code, installer,
 * signatures, meta-data entries, system-app classification and whether a package resolves a given
 * intent action. Most lookups catch their exceptions, log them through UpdateSdkLog and return a
 * neutral value (0, false or null) instead of throwing. Two reflective lookups, getSystemFlag and
 * getFlagField, are each resolved once and cached in static fields, and isSystemApp combines both
 * so getAppType can classify system packages. isInstalled and isUpdateSupported build on
 * getVersionCode, and scheduleCleanup hands deletion of the download directory to a background
 * pool.
 */
package com.huawei.updatesdk.env;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.BaseBundle;
import android.text.TextUtils;

import apkmanager.stringen.v1.StringDecoder;

import com.huawei.updatesdk.logging.UpdateSdkLog;
import com.huawei.updatesdk.cache.strings.FileUtils;
import com.huawei.updatesdk.app.context.AppContextHolder;
import com.huawei.updatesdk.appupdate.HttpConnector;
import com.huawei.updatesdk.thread.ThreadPools;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

public class PackageUtils {
    /**
     * Set once getFlagField has tried its lookup, so a failed lookup leaves flagField null and is
     * never retried.
     */
    private static boolean flagFieldResolved;
    private static Field flagField;
    /**
     * Set once getSystemFlag has tried its lookup; a failure leaves systemFlagValue null for the
     * rest of the process.
     */
    private static boolean systemFlagResolved;
    private static Integer systemFlagValue;

    /**
     * Deletes the directory returned by HttpConnector.getDownloadDir together with its contents;
     * it is queued by scheduleCleanup rather than run inline.
     */
    private static class CacheCleanTask implements Runnable {
        @Override
        public void run() {
            UpdateSdkLog.logError(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern());
            FileUtils.deleteRecursively(new File(HttpConnector.getDownloadDir()));
        }
    }

    /**
     * Reads an int meta-data entry of the package under a fixed key. It returns 0 when the package
     * is missing, has no meta-data, lacks the key, or the lookup throws, so callers cannot tell an
     * absent key from a stored 0.
     */
    private static int getMetaDataInt(Context context, String pkgName) {
        int metaDataInt = 0;
        String bundleKey = StringDecoder._se_v1("").intern();
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo appInfo = pm.getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
            if (appInfo != null) {
                BaseBundle metaData = appInfo.metaData;
                if (metaData != null && metaData.containsKey(bundleKey)) {
                    metaDataInt = metaData.getInt(bundleKey);
                }
            }
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder._se_v1("").intern());
            sb.append(e.toString());
            UpdateSdkLog.logError(StringDecoder._se_v1("").intern(), sb.toString());
        }
        return metaDataInt;
    }

    /**
     * Returns 0 when FLAG_SYSTEM is clear, 1 when isSystemApp also finds one of its extra flag
     * bits, and 2 for any other system package. Both pkgInfo and its applicationInfo must be
     * non-null, since neither is checked here.
     */
    public static int getAppType(PackageInfo pkgInfo) {
        if ((pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
            return 0;
        }
        if (isSystemApp(pkgInfo.applicationInfo)) {
            return 1;
        }
        return 2;
    }

    /**
     * Returns package info that includes signatures, or null after logging a warning when the
     * package is not found or the lookup fails.
     */
    public static PackageInfo getPackageInfoWithSignatures(String pkgName, Context context) {
        try {
            return context.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder._se_v1("").intern());
            sb.append(pkgName);
            UpdateSdkLog.logWarn(StringDecoder._se_v1("").intern(), sb.toString());
            return null;
        }
    }

    /**
     * Returns at once because the deletion runs later on ThreadPools.normalPool, so callers must
     * not assume the directory is gone when this returns.
     */
    public static void scheduleCleanup() {
        ThreadPools.normalPool.execute(new CacheCleanTask());
    }

    /**
     * Returns true if the flags share a bit with the reflected constant from getSystemFlag, or if
     * the ApplicationInfo field from getFlagField has the tested bit set. A reflection target that
     * could not be resolved skips its test, and access errors are logged and give false.
     */
    private static boolean isSystemApp(ApplicationInfo appInfo) {
        String tag = StringDecoder._se_v1("").intern();
        String message = StringDecoder._se_v1("").intern();
        int flags = appInfo.flags;
        Integer value = getSystemFlag();
        // value is null when getSystemFlag failed, and then only the field test below can return
        // true.
        if (value != null && (value.intValue() & flags) != 0) {
            return true;
        }
        // Fall back to the reflected flags field, testing bit 0x2000000
        Field fieldFlag = getFlagField();
        if (fieldFlag != null) {
            try {
                if ((fieldFlag.getInt(appInfo) & 33554432) != 0) {
                    return true;
                }
            } catch (IllegalAccessException | IllegalArgumentException e) {
                StringBuilder sb = new StringBuilder();
                sb.append(message);
                sb.append(e.toString());
                UpdateSdkLog.logError(tag, sb.toString());
            }
        }
        return false;
    }

    /**
     * Queries the content resolver with a URI built around key, and also passes key as the
     * selection. Returns true only when the first column of the first row parses as true, since
     * Boolean.parseBoolean accepts only "true" in any case. An empty key, no row, or any Exception
     * gives false.
     */
    public static boolean queryBooleanFlag(String key) {
        String msg = StringDecoder._se_v1("").intern();
        String tag = StringDecoder._se_v1("").intern();
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        Cursor cursor = null;
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder._se_v1("").intern());
            sb.append(key);
            sb.append(StringDecoder._se_v1("").intern());
            Uri uri = Uri.parse(sb.toString());
            Context context = AppContextHolder.getInstance().getContext();
            cursor = context.getContentResolver().query(uri, null, key, null, null);
            boolean result = false;
            // moveToFirst returns false for an empty cursor, so result stays false.
            if (cursor != null && cursor.moveToFirst()) {
                result = Boolean.parseBoolean(cursor.getString(0));
            }
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    UpdateSdkLog.logError(tag, msg);
                }
            }
            return result;
        } catch (Exception e) {
            UpdateSdkLog.logError(tag, StringDecoder._se_v1("").intern() + e.toString());
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception closeError) {
                    UpdateSdkLog.logError(tag, msg);
                }
            }
            return false;
        } catch (Throwable th) {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    UpdateSdkLog.logError(tag, msg);
                }
            }
            throw th;
        }
    }

    /**
     * Returns 1 when the package's meta-data contains a fixed key and 0 otherwise, also when the
     * package cannot be found. Only the presence of the key is checked, not its value, unlike
     * getMetaDataInt.
     */
    public static int checkMetaData(String pkgName) {
        Context context = AppContextHolder.getInstance().getContext();
        PackageInfo pkgInfo = null;
        try {
            pkgInfo = context.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_META_DATA);
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder._se_v1("").intern());
            sb.append(pkgName);
            UpdateSdkLog.logWarn(StringDecoder._se_v1("").intern(), sb.toString());
        }
        if (!(pkgInfo == null || pkgInfo.applicationInfo == null || pkgInfo.applicationInfo.metaData == null || !pkgInfo.applicationInfo.metaData.containsKey(StringDecoder._se_v1("").intern()))) {
            return 1;
        }
        return 0;
    }

    /**
     * Returns the installer package name, or null when none is recorded or the lookup throws; the
     * result, null included, is logged.
     */
    public static String getInstaller(Context ctx, String pkgName) {
        String tag = StringDecoder._se_v1("").intern();
        String installer = null;
        try {
            installer = ctx.getPackageManager().getInstallerPackageName(pkgName);
        } catch (Exception e) {
            UpdateSdkLog.logInfo(tag, StringDecoder._se_v1("").intern() + pkgName);
        }
        UpdateSdkLog.logInfo(tag, StringDecoder._se_v1("").intern() + installer);
        return installer;
    }

    /**
     * Looks up a public ApplicationInfo field by reflection on the first call only. Later calls
     * return the cached Field, or the cached null after a NoSuchFieldException.
     */
    public static Field getFlagField() {
        if (flagFieldResolved) {
            return flagField;
        }
        try {
            flagField = ApplicationInfo.class.getField(StringDecoder._se_v1("").intern());
        } catch (NoSuchFieldException e) {
            UpdateSdkLog.logError(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern());
        }
        flagFieldResolved = true;
        return flagField;
    }

    /**
     * Returns the versionCode of the installed package and logs it together with the versionName.
     * An empty name, an unknown package or any lookup failure yields 0.
     */
    public static int getVersionCode(Context ctx, String pkgName) {
        String tag = StringDecoder._se_v1("").intern();
        if (TextUtils.isEmpty(pkgName)) {
            return 0;
        }
        try {
            PackageInfo pkgInfo = ctx.getPackageManager().getPackageInfo(pkgName, 0);
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder._se_v1("").intern());
            sb.append(pkgName);
            sb.append(StringDecoder._se_v1("").intern());
            sb.append(pkgInfo.versionCode);
            sb.append(StringDecoder._se_v1("").intern());
            sb.append(pkgInfo.versionName);
            UpdateSdkLog.logInfo(tag, sb.toString());
            return pkgInfo.versionCode;
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder._se_v1("").intern());
            sb.append(e.toString());
            UpdateSdkLog.logWarn(tag, sb.toString());
            return 0;
        }
    }

    /**
     * Reads a static int by reflection on the first call. On any failure systemFlagValue stays
     * null and systemFlagResolved is still set, so null is returned from then on.
     */
    public static Integer getSystemFlag() {
        String tag = StringDecoder._se_v1("").intern();
        if (systemFlagResolved) {
            return systemFlagValue;
        }
        String className = StringDecoder._se_v1("").intern();
        String fieldName = StringDecoder._se_v1("").intern();
        // Reads a static int flag constant by reflection; the lookup is done only once
        try {
            Class<?> holderClass = Class.forName(className);
            // getInt on a static field ignores its object argument, so holderClass serves only as
            // a placeholder value here.
            systemFlagValue = Integer.valueOf(holderClass.getDeclaredField(fieldName).getInt(holderClass));
        } catch (NoSuchFieldException e) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder._se_v1("").intern());
            sb.append(e.toString());
            UpdateSdkLog.logError(tag, sb.toString());
        } catch (ClassNotFoundException e) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder._se_v1("").intern());
            sb.append(e.toString());
            UpdateSdkLog.logError(tag, sb.toString());
        } catch (IllegalAccessException e) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder._se_v1("").intern());
            sb.append(e.toString());
            UpdateSdkLog.logError(tag, sb.toString());
        } catch (IllegalArgumentException e) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder._se_v1("").intern());
            sb.append(e.toString());
            UpdateSdkLog.logError(tag, sb.toString());
        } catch (Exception e) {
            UpdateSdkLog.logError(tag, e.toString());
        }
        systemFlagResolved = true;
        return systemFlagValue;
    }

    /**
     * Relies on getVersionCode returning 0 for failures, so a package whose versionCode is 0 or
     * negative also counts as not installed.
     */
    public static boolean isInstalled(Context ctx, String pkgName) {
        return getVersionCode(ctx, pkgName) > 0;
    }

    /**
     * Tests the bit with value 2 of the meta-data int: 3 gives 3 & 2 = 2 and true, 5 gives 5 & 2 =
     * 0 and false, and a missing entry reads as 0 and gives false.
     */
    public static boolean isMetaFlagSet(Context context, String pkgName) {
        int metaVal = getMetaDataInt(context, pkgName);
        boolean flagSet = true;
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder._se_v1("").intern());
        sb.append(metaVal);
        String logMessage = sb.toString();
        String tag = StringDecoder._se_v1("").intern();
        UpdateSdkLog.logInfo(tag, logMessage);
        if ((metaVal & 2) != 2) {
            flagSet = false;
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append(StringDecoder._se_v1("").intern());
        sb2.append(flagSet);
        UpdateSdkLog.logInfo(tag, sb2.toString());
        return flagSet;
    }

    /**
     * Both conditions must hold: versionCode 70203000 passes the threshold while 70202999 fails. A
     * missing package reads as 0 and fails before the intent query runs.
     */
    public static boolean isUpdateSupported(Context context, String packageName) {
        return getVersionCode(context, packageName) >= 70203000 && hasLaunchActivity(context, packageName);
    }

    /**
     * True when at least one activity in the package resolves an intent with a fixed action. A
     * null list or a failed query gives false.
     */
    private static boolean hasLaunchActivity(Context context, String packageName) {
        Intent intent = new Intent(StringDecoder._se_v1("").intern());
        intent.setPackage(packageName);
        int size = 0;
        try {
            List<ResolveInfo> actList = context.getPackageManager().queryIntentActivities(intent, 0);
            if (actList != null) {
                size = actList.size();
            }
            if (size > 0) {
                return true;
            }
            return false;
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder._se_v1("").intern());
            sb.append(e.toString());
            UpdateSdkLog.logInfo(StringDecoder._se_v1("").intern(), sb.toString());
            return false;
        }
    }
}
