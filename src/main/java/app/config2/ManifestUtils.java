/*
 * Checks at runtime that the calling app's manifest declares the permissions, receivers, services,
 * activities and meta-data the push client needs, and throws the push exception with a message at
 * the first item that is missing or misconfigured. verifyManifest first decides whether the app is
 * a plain app, a system app or the push service app. It then overwrites the shared static name
 * arrays for that case and runs the check helpers, which read those arrays, so the helpers only
 * see the right lists once verifyManifest has set them. Every meta-data read goes through
 * getMetaDataValue, which keeps each package's meta-data Bundle in a shared, size-capped cache.
 * The remaining helpers query content providers, read values by reflection and load a public key.
 */
package app.config2;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;

import apkmanager.stringen.v1.StringDecoder;

import connection.ProviderUris;

import com.vivo.push.util.VivoPushException;

import java.security.PublicKey;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ManifestUtils 
{
    /**
     * Maps a package name to its meta-data Bundle; filled by getMetaDataValue and shared by all
     * callers, hence the concurrent map.
     */
    private static Map metaDataCache;
    /**
     * Names of components whose process name must contain a fixed marker when the component
     * belongs to a package other than the push provider package.
     */
    private static String[] processCheckedNames;
    /**
     * Every entry must appear in the app's requested permissions, or verifyManifest throws.
     */
    private static String[] requiredPermissions;
    /**
     * Services, activities and receivers listed here must be declared and enabled; activityNames
     * starts empty, so checkActivities does nothing unless it is filled.
     */
    private static String[] serviceNames;
    private static String[] activityNames;
    private static String[] receiverNames;
    
    static {
        // The defaults match the plain-app branch of verifyManifest; one name is placed in more
        // than one array, so the same component is checked both for being declared and for its
        // process.
        final String receiverName = StringDecoder._se_v1("").intern();
        final String intentServiceName = StringDecoder._se_v1("").intern();
        final String sharedServiceName = StringDecoder._se_v1("").intern();
    	ManifestUtils.processCheckedNames = new String[] { receiverName, intentServiceName, sharedServiceName };
        ManifestUtils.requiredPermissions = new String[] { StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern() };
        ManifestUtils.serviceNames = new String[] { StringDecoder._se_v1("").intern(), sharedServiceName };
        ManifestUtils.receiverNames = new String[] { receiverName };
        ManifestUtils.activityNames = new String[0];
        ManifestUtils.metaDataCache = new ConcurrentHashMap();
    }
    
    /**
     * Searches linearly by exact name and stops at the first match, which must be enabled and pass
     * the process check; an empty array or no match throws with the name in the message.
     */
    private static void checkComponentDeclared(final String componentName, final ComponentInfo[] components, final String providerPackage) throws VivoPushException {
        for (ComponentInfo componentInfo : components) {
            if (componentName.equals(componentInfo.name)) {
                if (!componentInfo.enabled) {
                    throw new VivoPushException(componentInfo.name + StringDecoder._se_v1("").intern());
                }
                // Runs only for the matched component, after the enabled check.
                checkComponentProcess(componentInfo, providerPackage);
                return;
            }
        }
        throw new VivoPushException(componentName + StringDecoder._se_v1("").intern());
    }
    
    /**
     * The whole check is skipped when the component's owning package equals providerPackage;
     * otherwise each name in processCheckedNames that matches must run in a process whose name
     * contains the marker substring.
     */
    private static void checkComponentProcess(final ComponentInfo componentInfo, final String providerPackage) throws VivoPushException {
        if (!componentInfo.applicationInfo.packageName.equals(providerPackage)) {
            for (String checkedName : ManifestUtils.processCheckedNames) {
                if (checkedName.equals(componentInfo.name) && !componentInfo.processName.contains(StringDecoder._se_v1("").intern())) {
                    throw new VivoPushException(StringDecoder._se_v1("").intern() + componentInfo.name + StringDecoder._se_v1("").intern() + componentInfo.processName + StringDecoder._se_v1("").intern());
                }
            }
        }
    }
    
    /**
     * The length check comes first, so with no required activities neither the package manager nor
     * the package info is touched.
     */
    private static void checkActivities(final Context context, final String providerPackage) throws VivoPushException {
        final int length = ManifestUtils.activityNames.length;
        try {
            if (length > 0) {
                if (context.getPackageManager() == null) {
                    throw new VivoPushException(StringDecoder._se_v1("").intern());
                }
                final ActivityInfo[] activities = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
                if (activities == null) {
                    throw new VivoPushException(StringDecoder._se_v1("").intern());
                }
                for (String activityName : ManifestUtils.activityNames) {
                    checkComponentDeclared(activityName, activities, providerPackage);
                }
            }
        }
        catch (Exception ex) {
            // The catch also takes this method's own exceptions, so a failure found by
            // checkComponentDeclared is thrown again with a prefix placed before its message.
            throw new VivoPushException(StringDecoder._se_v1("").intern() + ex.getMessage());
        }
    }
    
    /**
     * Loads the app's receivers and requires each name in receiverNames; with an empty
     * receiverNames the package info is still loaded and must have a non-null receivers array.
     */
    private static void checkReceivers(final Context context, final String providerPackage) throws VivoPushException {
        try {
            if (context.getPackageManager() == null) {
                throw new VivoPushException(StringDecoder._se_v1("").intern());
            }
            final ActivityInfo[] receivers = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS).receivers;
            if (receivers == null) {
                throw new VivoPushException(StringDecoder._se_v1("").intern());
            }
            for (String receiverName : ManifestUtils.receiverNames) {
                checkComponentDeclared(receiverName, receivers, providerPackage);
            }
        }
        catch (Exception ex) {
            // Wraps again with the bare message, so messages from the inner checks pass through
            // unchanged, and a missing own package becomes the same exception type.
            throw new VivoPushException(ex.getMessage());
        }
    }
    
    /**
     * Runs the checks in a fixed order: classification, permissions, receivers, services,
     * activities, meta-data, then intent resolution for plain apps; the first failure throws and
     * ends the run.
     */
    public static void verifyManifest(final Context context) throws VivoPushException {
        PushLog.info(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern());
        // The provider package is only used by the process check inside the component checks.
        final String providerPackage = ProviderSelector.getPushServicePackage(context);
        final boolean isSystemApp = ProviderSelector.isSystemApp(context, context.getPackageName());
        final boolean isPlainApp = ProviderSelector.isPlainApp(context, context.getPackageName());
        final boolean isPushServiceApp = ProviderSelector.isPushServiceApp(context, context.getPackageName());
        final String serviceName = StringDecoder._se_v1("").intern();
        final String intentServiceName = StringDecoder._se_v1("").intern();
        final String receiverName = StringDecoder._se_v1("").intern();
        // The plain-app branch comes first, so a package that is also a system app still gets the
        // full plain-app lists.
        if (isPlainApp) {
            final String sharedServiceName = StringDecoder._se_v1("").intern();
            // Restores the full lists, because an earlier call for another kind of app may have
            // emptied or shortened these shared arrays.
            ManifestUtils.processCheckedNames = new String[] { receiverName, intentServiceName, sharedServiceName };
            ManifestUtils.requiredPermissions = new String[] { StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern() };
            ManifestUtils.serviceNames = new String[] { serviceName, sharedServiceName };
            ManifestUtils.receiverNames = new String[] { receiverName };
        }
        else {
            // A package that is neither plain, push service nor system is rejected before any
            // manifest lookup.
            if (!isPushServiceApp && !isSystemApp) {
                throw new VivoPushException(StringDecoder._se_v1("").intern());
            }
            // The push service app needs one service of its own; a system app needs the service
            // named in serviceName.
            if (isPushServiceApp) {
                ManifestUtils.serviceNames = new String[] { StringDecoder._se_v1("").intern() };
            }
            else {
                ManifestUtils.serviceNames = new String[] { serviceName };
            }
            // Non-plain apps have no receiver or process checks.
            ManifestUtils.receiverNames = new String[0];
            ManifestUtils.processCheckedNames = new String[0];
            final String basePermission = StringDecoder._se_v1("").intern();
            // System apps need one more permission than the push service app.
            if (isSystemApp) {
                ManifestUtils.requiredPermissions = new String[] { basePermission, StringDecoder._se_v1("").intern() };
            }
            else {
                ManifestUtils.requiredPermissions = new String[] { basePermission };
            }
        }
        // Each required permission must equal some requested permission exactly; the labelled
        // continue skips the throw once a match is found, so order and duplicates in either array
        // do not matter.
        try {
            final PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                throw new VivoPushException(StringDecoder._se_v1("").intern());
            }
            final String[] requestedPermissions = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            if (requestedPermissions == null) {
                throw new VivoPushException(StringDecoder._se_v1("").intern());
            }
            outer:
            for (String permission : ManifestUtils.requiredPermissions) {
                for (String requested : requestedPermissions) {
                    if (permission.equals(requested)) {
                        continue outer;
                    }
                }
                // The message lists the missing permission and the full requested list, to make
                // the gap easy to see.
                throw new VivoPushException(StringDecoder._se_v1("").intern() + permission + StringDecoder._se_v1("").intern() + Arrays.toString(requestedPermissions));
            }
        }
        catch (Exception ex) {
            // The message is kept as is, so the specific failure text from the lines above
            // survives the wrap.
            throw new VivoPushException(ex.getMessage());
        }
        // These read the arrays set above, so they must run after the classification.
        checkReceivers(context, providerPackage);
        checkServices(context, providerPackage);
        checkActivities(context, providerPackage);
        final String requiredKey = StringDecoder._se_v1("").intern();
        Object requiredValue;
        // getMetaDataValue already catches its own lookup errors and returns null, so this catch
        // only covers other runtime failures.
        try {
            requiredValue = getMetaDataValue(context, context.getPackageName(), requiredKey);
        }
        catch (Exception ex) {
            throw new VivoPushException(StringDecoder._se_v1("").intern() + ex.getMessage());
        }
        // Null means the key is absent, the package could not be read, or the lookup failed.
        if (requiredValue == null) {
            throw new VivoPushException(StringDecoder._se_v1("").intern().concat(requiredKey));
        }
        final String packageName = context.getPackageName();
        // Tries a primary key and then a fallback key; if both are absent the empty string makes
        // the isEmpty check fail, as does a present value whose text is empty.
        final Object primaryValue = getMetaDataValue(context, packageName, StringDecoder._se_v1("").intern());
        String metaString;
        if (primaryValue != null) {
            metaString = primaryValue.toString();
        }
        else {
            final Object fallbackValue = getMetaDataValue(context, packageName, StringDecoder._se_v1("").intern());
            metaString = (fallbackValue != null) ? fallbackValue.toString() : "";
        }
        if (TextUtils.isEmpty(metaString)) {
            throw new VivoPushException(StringDecoder._se_v1("").intern());
        }
        // A second primary/fallback pair of keys, read through the shared helper, must also yield
        // non-empty text.
        if (TextUtils.isEmpty(getMetaDataStringWithFallback(context, context.getPackageName()))) {
            throw new VivoPushException(StringDecoder._se_v1("").intern());
        }
        // Only plain and system apps need the numeric value; -1 is the helper's marker for missing
        // or unparsable, so a manifest value of exactly -1 is rejected too.
        if ((isSystemApp || isPlainApp) && getPackageMetaLong(context, context.getPackageName()) == -1L) {
            throw new VivoPushException(StringDecoder._se_v1("").intern());
        }
        // For plain apps, the receiver must answer its action and the service must answer its
        // action and be exported.
        if (isPlainApp) {
            verifyIntentHandler(context, StringDecoder._se_v1("").intern(), receiverName, true);
            verifyIntentHandler(context, StringDecoder._se_v1("").intern(), intentServiceName, false);
        }
    }
    
    /**
     * Builds an intent for the action, limited to the caller's own package, and requires that the
     * named component is among the resolved handlers.
     */
    private static void verifyIntentHandler(final Context context, final String action, final String componentName, final boolean isReceiver) throws VivoPushException {
        final Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        try {
            final PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                throw new VivoPushException(StringDecoder._se_v1("").intern());
            }
            final String prefix = StringDecoder._se_v1("").intern();
            final String notFoundSuffix = StringDecoder._se_v1("").intern();
            if (isReceiver) {
                // The flags value is passed to the package manager as is; an empty or null result
                // throws with the intent in the message.
                final List<ResolveInfo> queryBroadcastReceivers = packageManager.queryBroadcastReceivers(intent, 576);
                if (queryBroadcastReceivers == null || queryBroadcastReceivers.size() <= 0) {
                    throw new VivoPushException(prefix + intent + StringDecoder._se_v1("").intern());
                }
                // In this do-while, a true hasNext jumps to the loop condition, which takes the
                // next entry and compares names; for handlers [A, B] and target B the loop reads
                // A, then B, and exits; running out of entries throws.
                final Iterator<ResolveInfo> iterator = queryBroadcastReceivers.iterator();
                do {
                    if (iterator.hasNext()) {
                        continue;
                    }
                    throw new VivoPushException(componentName + notFoundSuffix);
                } while (!componentName.equals(iterator.next().activityInfo.name));
            }
            else {
                final List<ResolveInfo> queryIntentServices = packageManager.queryIntentServices(intent, 576);
                if (queryIntentServices == null || queryIntentServices.size() <= 0) {
                    throw new VivoPushException(prefix + intent + StringDecoder._se_v1("").intern());
                }
                // Same search as for receivers, but the match is kept in checkResult so its
                // exported flag can be read after the loop.
                final Iterator<ResolveInfo> iterator2 = queryIntentServices.iterator();
                ResolveInfo checkResult;
                do {
                    if (iterator2.hasNext()) {
                        checkResult = iterator2.next();
                    }
                    else {
                        throw new VivoPushException(componentName + notFoundSuffix);
                    }
                } while (!componentName.equals(checkResult.serviceInfo.name));
                // The matched service must be exported; being declared and resolvable is not
                // enough.
                if (!checkResult.serviceInfo.exported) {
                    throw new VivoPushException(checkResult.serviceInfo.name + StringDecoder._se_v1("").intern());
                }
            }
        }
        catch (Exception ex) {
            // Every failure is logged and thrown again with a prefix, including the not-found
            // errors thrown inside the try.
            PushLog.warn(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern() + ex.getMessage());
            throw new VivoPushException(StringDecoder._se_v1("").intern() + ex.getMessage());
        }
    }
    
    /**
     * Loads the app's services and requires every name in serviceNames, using the same declared,
     * enabled and process checks as receivers.
     */
    private static void checkServices(final Context context, final String providerPackage) throws VivoPushException {
        try {
            if (context.getPackageManager() == null) {
                throw new VivoPushException(StringDecoder._se_v1("").intern());
            }
            final ServiceInfo[] services = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services;
            if (services == null) {
                throw new VivoPushException(StringDecoder._se_v1("").intern());
            }
            for (String serviceName : ManifestUtils.serviceNames) {
                checkComponentDeclared(serviceName, services, providerPackage);
            }
        }
        catch (Exception ex) {
            // Like checkActivities, this puts a prefix before inner messages when it wraps them
            // again.
            throw new VivoPushException(StringDecoder._se_v1("").intern() + ex.getMessage());
        }
    }
    
    /**
     * Reads the numeric meta-data of the push service package, not of the caller; with no provider
     * package it logs and returns -1.
     */
    public static long getSelfMetaLong(final Context context) {
        final String pushServicePackage = ProviderSelector.getPushServicePackage(context);
        if (TextUtils.isEmpty(pushServicePackage)) {
            PushLog.warn(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern());
            return -1L;
        }
        return getPackageMetaLong(context, pushServicePackage);
    }
    
    /**
     * Tries a primary key and then a fallback key and parses the value's text, so a numeric
     * manifest value such as 123 becomes "123" and then 123L; a missing value or text that does
     * not parse gives -1.
     */
    public static long getPackageMetaLong(final Context context, final String packageName) {
        Object value = getMetaDataValue(context, packageName, StringDecoder._se_v1("").intern());
        if (value == null) {
            value = getMetaDataValue(context, packageName, StringDecoder._se_v1("").intern());
        }
        final String tag = StringDecoder._se_v1("").intern();
        if (value != null) {
            try {
                return Long.parseLong(value.toString());
            }
            catch (Exception ex) {
                // Parse failures are printed and logged but never thrown; callers only see -1.
                ex.printStackTrace();
                PushLog.error(tag, StringDecoder._se_v1("").intern(), ex);
                return -1L;
            }
        }
        PushLog.warn(tag, StringDecoder._se_v1("").intern());
        return -1L;
    }
    
    /**
     * Returns the first present value of two keys as text, or the empty string when neither is
     * set.
     */
    public static String getMetaDataStringWithFallback(final Context context, final String packageName) {
        final Object metaDataValue = getMetaDataValue(context, packageName, StringDecoder._se_v1("").intern());
        if (metaDataValue != null) {
            return metaDataValue.toString();
        }
        final Object fallbackValue = getMetaDataValue(context, packageName, StringDecoder._se_v1("").intern());
        if (fallbackValue != null) {
            return fallbackValue.toString();
        }
        return "";
    }
    
    /**
     * Single-key form with no fallback; an absent value gives the empty string, never null.
     */
    public static String getMetaDataString(final Context context, final String packageName) {
        final Object metaDataValue = getMetaDataValue(context, packageName, StringDecoder._se_v1("").intern());
        return (metaDataValue != null) ? metaDataValue.toString() : "";
    }
    
    /**
     * Returns null at once for a null context, a null key or an empty package name; other failures
     * are logged and also give null.
     */
    public static Object getMetaDataValue(final Context context, final String packageName, final String key) {
        Object value = null;
        if (context != null && key != null && !TextUtils.isEmpty(packageName)) {
            try {
                final Map metaDataCache = ManifestUtils.metaDataCache;
                // The cache is used only when non-empty; a cached bundle that lacks the key falls
                // through to a fresh package manager read.
                if (metaDataCache != null && metaDataCache.size() > 0) {
                    final Bundle cached = (Bundle) ManifestUtils.metaDataCache.get(packageName);
                    if (cached != null) {
                        value = cached.get(key);
                    }
                }
                if (value != null) {
                    return value;
                }
                final ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                Bundle metaData = null;
                if (applicationInfo != null) {
                    metaData = applicationInfo.metaData;
                }
                if (metaData != null) {
                    value = metaData.get(key);
                }
                // The size check runs before the put, so the map can reach 301 entries; past that,
                // new packages are read each time without being cached.
                if (ManifestUtils.metaDataCache.size() <= 300) {
                    // The whole bundle is stored, so later lookups of other keys for this package
                    // can be served from the cache.
                    ManifestUtils.metaDataCache.put(packageName, metaData);
                }
                return value;
            }
            catch (Exception ex) {
                // The exception is logged and value, still null at this point, is returned, so a
                // package that is not installed reads as absent.
                PushLog.warn(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern().concat(String.valueOf(ex)));
                return value;
            }
        }
        return null;
    }
    
    /**
     * Queries the error URI with a fixed selection and three arguments, two from the caller and
     * one fixed, and parses the first row's column with Boolean.parseBoolean, which gives true
     * only for the text "true" in any case.
     */
    public static boolean queryBooleanFlag(final Context context, final String selectionArg1, final String selectionArg2) {
        final String closeError = StringDecoder._se_v1("").intern();
        final String tag = StringDecoder._se_v1("").intern();
        Cursor cursor = null;
        try {
            if (context == null) {
                PushLog.warn(tag, StringDecoder._se_v1("").intern());
                return false;
            }
            // A null cursor, an empty result, a null context or any exception all give false.
            cursor = context.getContentResolver().query(ProviderUris.errorUri, null, StringDecoder._se_v1("").intern(), new String[] { selectionArg1, selectionArg2, StringDecoder._se_v1("").intern() }, null);
            if (cursor == null) {
                PushLog.warn(tag, StringDecoder._se_v1("").intern());
                return false;
            }
            if (!cursor.moveToFirst()) {
                return false;
            }
            return Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex(StringDecoder._se_v1("").intern())));
        }
        catch (Exception ex) {
            PushLog.error(tag, StringDecoder._se_v1("").intern(), ex);
            return false;
        }
        finally {
            // The cursor is closed on every path; a failure to close is logged rather than thrown,
            // so it cannot replace the result.
            if (cursor != null) {
                try {
                    cursor.close();
                }
                catch (Exception ex2) {
                    PushLog.error(tag, closeError, ex2);
                }
            }
        }
    }
    
    /**
     * Calls a static method found by reflection with the key; a null or empty result and any
     * reflection failure all give defaultValue.
     */
    public static String getSystemPropertyOrDefault(final String key, final String defaultValue) {
        try {
            final String value = (String) Class.forName(StringDecoder._se_v1("").intern()).getMethod(StringDecoder._se_v1("").intern(), String.class).invoke(null, key);
            if (value != null && value.length() != 0) {
                return value;
            }
            return defaultValue;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return defaultValue;
        }
    }
    
    /**
     * getField finds public fields only, including inherited ones; for a static field the object
     * passed to get is ignored; lookup failures go to the caller as checked exceptions.
     */
    public static Object getStaticFieldValue(final String className, final String name) throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException {
        final Class<?> forName = Class.forName(className);
        return forName.getField(name).get(forName);
    }
    
    /**
     * The query runs before the try, so context must be non-null and errors from the query itself
     * reach the caller; only a null cursor gives null here.
     */
    public static PublicKey getPublicKeyFromProvider(final Context context) {
        final Cursor cursor = context.getContentResolver().query(ProviderUris.contentUri, null, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // Scans rows until one whose column equals a fixed value, then decodes that row's
            // encoded key; no such row or a decode failure gives null.
            while (cursor.moveToNext()) {
                if (StringDecoder._se_v1("").intern().equals(cursor.getString(cursor.getColumnIndex(StringDecoder._se_v1("").intern())))) {
                    final String encodedKey = cursor.getString(cursor.getColumnIndex(StringDecoder._se_v1("").intern()));
                    PushLog.info(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern() + encodedKey);
                    return RsaUtils.decodePublicKey(encodedKey);
                }
            }
            return null;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        finally {
            try {
                // Close failures are ignored so they cannot replace the key or null already being
                // returned.
                cursor.close();
            }
            catch (Exception ex2) {}
        }
    }
    
    /**
     * Queries the result URI with a fixed value, the caller's package name and its version code,
     * so a row applies to one installed version; any failure gives false.
     */
    public static boolean isFeatureEnabledForVersion(final Context context) {
        final String closeError = StringDecoder._se_v1("").intern();
        final String tag = StringDecoder._se_v1("").intern();
        Cursor cursor = null;
        try {
            if (context == null) {
                PushLog.warn(tag, StringDecoder._se_v1("").intern());
                return false;
            }
            final String packageName = context.getPackageName();
            // The version code read here becomes the third selection argument below.
            final int versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
            final ContentResolver contentResolver = context.getContentResolver();
            final String selection = StringDecoder._se_v1("").intern();
            final String[] selectionArgs = new String[] { StringDecoder._se_v1("").intern(), packageName, String.valueOf(versionCode) };
            cursor = contentResolver.query(ProviderUris.resultUri, null, selection, selectionArgs, null);
            if (cursor == null) {
                PushLog.warn(tag, StringDecoder._se_v1("").intern());
                return false;
            }
            if (!cursor.moveToFirst()) {
                return false;
            }
            // the lowest bit of the returned flags marks the feature as enabled
            final int flags = cursor.getInt(cursor.getColumnIndex(StringDecoder._se_v1("").intern()));
            // For example, flags 3 gives 3 & 1 = 1, so true; flags 2 gives 0, so false.
            return (flags & 1) != 0;
        }
        catch (Exception ex) {
            PushLog.error(tag, StringDecoder._se_v1("").intern(), ex);
            return false;
        }
        finally {
            if (cursor != null) {
                // The cursor is closed on every path; close errors are logged and do not change
                // the result.
                try {
                    cursor.close();
                }
                catch (Exception ex2) {
                    PushLog.error(tag, closeError, ex2);
                }
            }
        }
    }
}
