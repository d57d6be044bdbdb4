/*
 * Loads a cache file through reflection and copies two of its fields into a CacheData holder.
 * readCache first calls loadFromFile, which finds a class by a decoded name, creates an instance
 * and invokes a decoded method with the file and the int 0. It then reads two declared fields of
 * the result through getFieldValue. Each reflection failure is logged and turned into null, so
 * callers get a CacheData with null fields rather than an exception.
 */
package com.huawei.updatesdk.fieldcache;

import android.util.ArrayMap;
import android.util.ArraySet;

import apkmanager.stringen.v1.StringDecoder;

import com.huawei.updatesdk.logging.UpdateSdkLog;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.security.PublicKey;

class ReflectiveCacheReader {

    /**
     * Holds the two values read from the cache; each stays null when loading failed or the field
     * held a value of another type.
     */
    static class CacheData {
        ArrayMap<String, ArraySet<PublicKey>> signatures = null;

        ArraySet<String> names = null;
    }

    static CacheData readCache(File cacheFile) {
        CacheData cacheData = new CacheData();
        Object parsed;
        parsed = loadFromFile(cacheFile);
        if (parsed != null) {
            Object signaturesValue = getFieldValue(parsed, StringDecoder._se_v1("").intern());
            // instanceof is false for null, so a failed field lookup leaves signatures null.
            if (signaturesValue instanceof ArrayMap) {
                cacheData.signatures = (ArrayMap) signaturesValue;
            }
            Object namesValue = getFieldValue(parsed, StringDecoder._se_v1("").intern());
            if (namesValue instanceof ArraySet) {
                cacheData.names = (ArraySet) namesValue;
            }
        }
        return cacheData;
    }

    private static Object getFieldValue(Object target, String fieldName) {
        String tag = StringDecoder._se_v1("").intern();
        String className = StringDecoder._se_v1("").intern();
        String message;
        try {
            // No setAccessible call is made, so a field that is not accessible from this class
            // ends in the IllegalAccessException branch.
            return Class.forName(className)
                    .getDeclaredField(fieldName)
                    .get(target);
        } catch (ClassNotFoundException e) {
            message = StringDecoder._se_v1("").intern();
        } catch (NoSuchFieldException e) {
            message = StringDecoder._se_v1("").intern();
        } catch (IllegalAccessException e) {
            message = StringDecoder._se_v1("").intern();
        } catch (NoSuchFieldError e) {
            message = StringDecoder._se_v1("").intern();
        }
        // Reached only after a catch ran, because success returns from inside the try, so message
        // is always assigned here.
        UpdateSdkLog.error(tag, message);
        return null;
    }

    private static Object loadFromFile(File file) {
        String tag = StringDecoder._se_v1("").intern();
        String className = StringDecoder._se_v1("").intern();
        String message;
        try {
            Class<?> cls = Class.forName(className);
            try {
                // The method is invoked on a fresh instance from newInstance, which needs a
                // no-argument constructor; the int argument is always 0.
                return cls.getDeclaredMethod(StringDecoder._se_v1("").intern(), File.class, Integer.TYPE)
                        .invoke(cls.newInstance(), file, 0);
            } catch (NoSuchMethodException e) {
                message = StringDecoder._se_v1("").intern();
            } catch (InstantiationException e) {
                message = StringDecoder._se_v1("").intern();
            } catch (IllegalAccessException e) {
                message = StringDecoder._se_v1("").intern();
            } catch (InvocationTargetException e) {
                message = StringDecoder._se_v1("").intern();
            } catch (Exception e) {
                message = StringDecoder._se_v1("").intern() + e.getMessage();
            }
        } catch (ClassNotFoundException e) {
            message = StringDecoder._se_v1("").intern();
        } catch (Exception e) {
            message = StringDecoder._se_v1("").intern() + e.getMessage();
        }
        UpdateSdkLog.error(tag, message);
        return null;
    }
}
