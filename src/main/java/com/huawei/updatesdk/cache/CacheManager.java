/*
 * Keeps the SDK's persistent settings in one lazily created singleton backed by
 * SharedPreferencesWrapper, plus one string held only in memory. Most getters and setters build
 * their key by putting a string from StringDecoder in front of the caller's name. saveString,
 * getRawString and removeKey use the name exactly as given, so a value must be read back through
 * the same key style it was written with.
 */
package com.huawei.updatesdk.cache;

import android.content.Context;
import android.text.TextUtils;

import apkmanager.stringen.v1.StringDecoder;
import com.huawei.updatesdk.app.context.AppContextHolder;

public final class CacheManager {

    private static final Object lock = new Object();
    private static CacheManager instance;
    private boolean initialized = false;
    private SharedPreferencesWrapper preferences;
    private String cachedString;

    /**
     * The preferences file name comes from StringDecoder; open does not throw here, because it
     * logs and wraps a null store when the storage can't be opened.
     */
    private CacheManager(Context context) {
        preferences = SharedPreferencesWrapper
                .open(StringDecoder.decrypt("")
                        .intern(), context);
    }

    /**
     * Locking on a private monitor lets concurrent first calls create only one instance; every
     * later call returns that same object.
     */
    public static CacheManager getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new CacheManager(AppContextHolder.getInstance().getContext());
            }
            return instance;
        }
    }

    /**
     * Returns the value last passed to setCachedString, or null if none was set; it is never
     * written to preferences and is lost with the process.
     */
    public String getCachedString() {
        return cachedString;
    }

    /**
     * Reads the prefixed key and returns an empty string when the key is absent or the read fails.
     */
    public String getString(String name) {
        return preferences.getString(StringDecoder
                .decrypt("").intern()
                + name, "");
    }

    /**
     * Stores under a single fixed key with no caller name; getTimestamp reads it back with 0 as
     * the default.
     */
    public void saveTimestamp(long timestamp) {
        preferences.putLong(StringDecoder
                .decrypt("").intern(), timestamp);
    }

    public void saveLong(String name, long value) {
        preferences.putLong(StringDecoder
                .decrypt("").intern()
                + name, value);
    }

    /**
     * Null or empty names are ignored; other names are stored with no prefix, the same form
     * getRawString reads.
     */
    public void saveString(String name, String value) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        preferences.putString(name, value);
    }

    public long getTimestamp() {
        return preferences.getLong(StringDecoder
                .decrypt("").intern(), 0L);
    }

    public long getLong(String name) {
        return preferences.getLong(StringDecoder
                .decrypt("").intern()
                + name, 0L);
    }

    public void saveKeyedString(String name, String value) {
        preferences.putString(StringDecoder
                .decrypt("").intern()
                + name, value);
    }

    /**
     * An empty name returns an empty string without touching storage.
     */
    public String getRawString(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        return preferences.getString(name, "");
    }

    /**
     * Removes three fixed keys at most once per instance; after the first run the initialized flag
     * makes each call return at once.
     */
    public void clearLegacyKeys() {
        if (this.initialized) {
            return;
        }
        removeKey(StringDecoder.decrypt("")
                .intern());
        removeKey(StringDecoder.decrypt("")
                .intern());
        removeKey(StringDecoder.decrypt("")
                .intern());
        this.initialized = true;
    }

    public void removeKey(String key) {
        preferences.remove(key);
    }

    public void setCachedString(String cachedString) {
        this.cachedString = cachedString;
    }
}
