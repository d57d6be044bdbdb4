/*
 * Builds android.os.WorkSource instances attributed to an app's uid, calling WorkSource methods
 * that the static initializer looks up reflectively once. Each lookup is guarded by VersionCheck
 * tests and leaves its Method field null when unavailable, and addToWorkSource tests for null
 * before invoking. createWorkSource gets a package's uid through PackageQuery and hands it to
 * addToWorkSource, which prefers the uid-and-name variant and falls back to the uid-only one.
 * hasRequiredPermission separately checks one runtime permission and caches the result.
 */
package app.platform;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.WorkSource;
import android.util.Log;

import androidx.core.content.ContextCompat;

import apkmanager.stringen.v1.StringDecoder;
import app.pkginfo.PackageQuery;

import java.lang.reflect.Method;

public abstract class WorkSourceUtils {
    private static Boolean cachedPermission = null;
    private static final Method accessibleNoArgMethod;
    private static final Method versionedIntArgMethod;
    private static final Method externalClassMethod;
    private static final Method versionedNoArgMethod;
    private static final Method intArgMethod;
    private static final Method noArgMethod;
    private static final Method workSourceUidMethod;
    private static final Method workSourceUidNameMethod;
    /**
     * The calling process's uid, read once at class load.
     */
    private static final int uid;

    // Hidden WorkSource methods are resolved reflectively; each stays null when unavailable.
    static {
        // One local is reused for every lookup, so each branch below must assign it; otherwise an
        // earlier lookup's Method would leak into the next field.
        Method method;
        String name = StringDecoder.decode("").intern();
        Class<Integer> cls = int.class;
        Class[] types = new Class[]{cls};
        uid = android.os.Process.myUid();
        try {
            // Looks up a public WorkSource method that takes a single int; the same name is looked
            // up again below with (int, String).
            method = WorkSource.class.getMethod(name, types);
        } catch (Exception ignored) {
            method = null;
        }
        workSourceUidMethod = method;
        // The two-argument variant is sought only when isAtLeastJellyBeanMr2() is true. Otherwise
        // workSourceUidNameMethod stays null and addToWorkSource falls back to the int-only form.
        if (VersionCheck.isAtLeastJellyBeanMr2()) {
            try {
                Class[] typesString = new Class[]{cls, String.class};
                method = WorkSource.class.getMethod(name, typesString);
            } catch (Exception ignored) {
                method = null;
            }
        } else {
            method = null;
        }
        workSourceUidNameMethod = method;
        try {
            String methodName = StringDecoder.decode("").intern();
            // getMethod treats a null parameter-type array as no parameters, so this finds a
            // no-argument method.
            method = WorkSource.class.getMethod(methodName, (Class[]) null);
        } catch (Exception ignored) {
            method = null;
        }
        noArgMethod = method;
        try {
            String methodName = StringDecoder.decode("").intern();
            Class[] intTypes = new Class[]{cls};
            method = WorkSource.class.getMethod(methodName, intTypes);
        } catch (Exception ignored) {
            method = null;
        }
        intArgMethod = method;
        if (VersionCheck.isAtLeastJellyBeanMr2()) {
            try {
                String methodName = StringDecoder.decode("").intern();
                Class[] intTypes = new Class[]{cls};
                method = WorkSource.class.getMethod(methodName, intTypes);
            } catch (Exception ignored) {
                method = null;
            }
        } else {
            method = null;
        }
        versionedIntArgMethod = method;
        String tag = StringDecoder.decode("").intern();

        // From here on, lookups run only when isAtLeastP() is true; this one and the next log a
        // warning with the shared tag when they fail.
        if (VersionCheck.isAtLeastP()) {
            try {
                String methodName = StringDecoder.decode("").intern();
                method = WorkSource.class.getMethod(methodName, (Class[]) null);
            } catch (Exception e) {
                Log.w(tag, StringDecoder.decode("").intern(), e);
                method = null;
            }
        } else {
            method = null;
        }
        versionedNoArgMethod = method;
        if (VersionCheck.isAtLeastP()) {
            try {
                String className = StringDecoder.decode("").intern();
                String methodName = StringDecoder.decode("").intern();
                // Loads a class by name and takes its (int, String) method, rather than one on
                // WorkSource.
                Class<?> targetClass = Class.forName(className);
                Class[] intStringTypes = new Class[]{cls, String.class};
                method = targetClass.getMethod(methodName, intStringTypes);
            } catch (Exception e) {
                Log.w(tag, StringDecoder.decode("").intern(), e);
                method = null;
            }
        } else {
            method = null;
        }
        externalClassMethod = method;
        if (VersionCheck.isAtLeastP()) {
            try {
                String methodName = StringDecoder.decode("").intern();
                method = WorkSource.class.getMethod(methodName, (Class[]) null);
                // A failure to make the method accessible is ignored and the Method is still kept,
                // whereas a failed lookup leaves the field null.
                try {
                    method.setAccessible(true);
                } catch (Exception ignored) {
                }
            } catch (Exception e) {
                method = null;
            }
        } else {
            method = null;
        }
        accessibleNoArgMethod = method;
        cachedPermission = null;
    }

    public static void addToWorkSource(WorkSource workSource, int uid, String packageName) {
        String message = StringDecoder.decode("").intern();
        String tag = StringDecoder.decode("").intern();
        // When neither Method was resolved, the WorkSource is left unchanged and nothing is
        // logged.
        Method method = workSourceUidNameMethod;
        if (method != null) {
            try {
                if (packageName == null) {
                    packageName = "";
                }
                method.invoke(workSource, uid, packageName);
            } catch (Exception e) {
                // Invocation failures are reported through Log.wtf rather than thrown to the
                // caller.
                Log.wtf(tag, message, e);
            }
        } else {
            method = workSourceUidMethod;
            if (method != null) {
                try {
                    method.invoke(workSource, uid);
                } catch (Exception e2) {
                    Log.wtf(tag, message, e2);
                }
            }
        }
    }

    public static WorkSource createWorkSource(Context context, String packageName) {
        String tag = StringDecoder.decode("").intern();
        // Returns null for a null context, a context without a PackageManager, a null name, or a
        // package that can't be found; only a resolved package yields a WorkSource.
        if (context != null && context.getPackageManager() != null && packageName != null) {
            ApplicationInfo applicationInfo;
            try {
                applicationInfo = new PackageQuery(context).getApplicationInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e(tag, StringDecoder.decode("").intern().concat(packageName));
                return null;
            }
            if (applicationInfo == null) {
                Log.e(tag, StringDecoder.decode("").intern().concat(packageName));
                return null;
            }
            // The WorkSource is attributed to the target package's uid, not to this process's uid.
            int appUid = applicationInfo.uid;
            WorkSource workSource = new WorkSource();
            addToWorkSource(workSource, appUid, packageName);
            return workSource;
        }
        return null;
    }

    /**
     * The first result from a non-null context is cached for the process, so later grants or
     * revocations aren't seen. synchronized keeps concurrent first calls from racing on the cache.
     */
    public static synchronized boolean hasRequiredPermission(Context context) {
        boolean granted;
        Boolean cached = cachedPermission;
        if (cached != null) {
            return cached.booleanValue();
        }
        if (context == null) {
            // A null context returns false without caching, so a later call with a context still
            // performs the check.
            return false;
        }
        // checkSelfPermission returns 0 (PackageManager.PERMISSION_GRANTED) when the permission is
        // held.
        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode("").intern()) == 0) {
            granted = true;
        } else {
            granted = false;
        }
        cachedPermission = Boolean.valueOf(granted);
        return granted;
    }
}
