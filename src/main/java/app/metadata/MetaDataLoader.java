/*
 * Finds MetaDataModule implementations declared in the app's manifest meta-data.
 * loadMetaDataClasses reads the application's meta-data bundle. For each key whose value equals a
 * fixed marker string, it loads the class named by that key and builds it through its no-argument
 * constructor. A missing package yields an empty list. A bad class name, a failed construction or
 * a class that is not a MetaDataModule throws at once.
 */
package app.metadata;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import apkmanager.stringen.v1.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public final class MetaDataLoader {
    private final Context context;

    public MetaDataLoader(Context context) {
        this.context = context;
    }

    private ApplicationInfo getAppInfo() throws PackageManager.NameNotFoundException {
        return this.context
                .getPackageManager()
                .getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
    }

    /**
     * A failed class lookup becomes IllegalArgumentException. Each construction failure is wrapped
     * by rethrowLoadFailure, which always throws, so reaching the instanceof check means an
     * instance was built. The declared no-argument constructor must be accessible, or newInstance
     * fails with IllegalAccessException.
     */
    private static MetaDataModule instantiateClass(String name) {
        Class<?> cls;
        Object component = null;
        try {
            cls = Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(
                    StringDecoder._se_v1("").intern(),
                    e);
        }
        try {
            component = cls.getDeclaredConstructor((Class<?>[]) null).newInstance((Object[]) null);
        } catch (InstantiationException e2) {
            rethrowLoadFailure(cls, e2);
        } catch (IllegalAccessException e3) {
            rethrowLoadFailure(cls, e3);
        } catch (NoSuchMethodException e4) {
            rethrowLoadFailure(cls, e4);
        } catch (InvocationTargetException e5) {
            rethrowLoadFailure(cls, e5);
        }
        if (component instanceof MetaDataModule) {
            return (MetaDataModule) component;
        }
        throw new RuntimeException(StringDecoder._se_v1("").intern() + component);
    }

    private static void rethrowLoadFailure(Class<?> cls, Exception e) {
        throw new RuntimeException(
                StringDecoder._se_v1("").intern() + cls,
                e);
    }

    /**
     * Keeps modules in the bundle's key iteration order, with no sorting. Values are compared with
     * equals, so only entries equal to the marker string count and other meta-data is ignored. Log
     * calls are guarded by isLoggable, so their messages are only built when that level is
     * enabled.
     */
    public List<MetaDataModule> loadMetaDataClasses() {
        String tag = StringDecoder._se_v1("").intern();
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, StringDecoder._se_v1("").intern());
        }
        List<MetaDataModule> modules = new ArrayList<>();
        try {
            ApplicationInfo appInfo = getAppInfo();
            if (appInfo != null) {
                if (appInfo.metaData != null) {
                    if (Log.isLoggable(tag, Log.VERBOSE)) {
                        Log.v(tag, StringDecoder._se_v1("").intern() + appInfo.metaData);
                    }
                    for (String next : appInfo.metaData.keySet()) {
                        if (StringDecoder._se_v1("").intern().equals(appInfo.metaData.get(next))) {
                            modules.add(instantiateClass(next));
                            if (Log.isLoggable(tag, Log.DEBUG)) {
                                Log.d(tag, StringDecoder._se_v1("").intern() + next);
                            }
                        }
                    }
                    if (Log.isLoggable(tag, Log.DEBUG)) {
                        Log.d(tag, StringDecoder._se_v1("").intern());
                    }
                    return modules;
                }
            }
            if (Log.isLoggable(tag, Log.DEBUG)) {
                Log.d(tag, StringDecoder._se_v1("").intern());
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is logged, and the still-empty list is returned below.
            if (Log.isLoggable(tag, Log.ERROR)) {
                Log.e(tag, StringDecoder._se_v1("").intern(), e);
            }
        }
        return modules;
    }
}
