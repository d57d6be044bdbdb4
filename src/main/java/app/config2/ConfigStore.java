/*
 * Configuration key-value store that keeps every written value in a static in-memory map and also
 * persists it when a backend is available. The backend is chosen once at construction by
 * isAvailable: system settings if the manufacturer check passes, otherwise shared preferences.
 * Reads try the memory map first, then the backend, then the caller's default.
 */
package app.config2;

import android.content.Context;

import apkmanager.stringen.v1.StringDecoder;

import java.util.HashMap;

public final class ConfigStore implements KeyValueStore {
    private static ConfigStore instance;
    private KeyValueStore backend;
    private Context appContext = null;
    private boolean persistent = false;
    private static final HashMap valueCache = new HashMap();
    private static final HashMap defaultCache = new HashMap();
    /**
     * A value written here shadows the backend's value for the same key for the life of the
     * process.
     */
    private static final HashMap memoryCache = new HashMap();

    private ConfigStore(Context context) {
        this.appContext = context;
        // isAvailable sets backend as a side effect, which is why the log line after it can print
        // the chosen backend.
        this.persistent = isAvailable(context);
        StringBuilder sb = new StringBuilder(StringDecoder._se_v1("").intern());
        sb.append(this.persistent);
        sb.append(StringDecoder._se_v1("").intern());
        sb.append(this.backend);
        PushLog.debug(StringDecoder._se_v1("").intern(), sb.toString());
    }

    public static synchronized ConfigStore getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigStore(context.getApplicationContext());
        }
        return instance;
    }

    @Override // app.config2.KeyValueStore
    public final String read(String key, String defaultValue) {
        String cached = (String) memoryCache.get(key);
        // A key missing from memory falls through to the backend. With no backend the caller's
        // default is returned.
        return cached != null ? cached : this.backend == null ? defaultValue : this.backend.read(key, defaultValue);
    }

    @Override // app.config2.KeyValueStore
    public final void write(String key, String value) {
        memoryCache.put(key, value);
        // Without persistence the value lives only in memory and is gone after a process restart.
        if (!this.persistent || this.backend == null) {
            return;
        }
        this.backend.write(key, value);
    }

    // Prefers system settings and falls back to shared preferences.
    @Override // app.config2.KeyValueStore
    public final boolean isAvailable(Context context) {
        // Each call replaces the backend. SharedPrefsStore.isAvailable returns true, so the
        // shared-preferences fallback is taken whenever the settings check fails.
        SettingsStore settingsStore = new SettingsStore();
        this.backend = settingsStore;
        boolean available = settingsStore.isAvailable(context);
        if (!available) {
            this.backend = new SharedPrefsStore();
            available = this.backend.isAvailable(context);
        }
        if (!available) {
            this.backend = null;
        }
        return available;
    }

    /**
     * Clears only the shared preferences file through a fresh store. The memory map and system
     * settings are left untouched, so read still returns values cached in memory.
     */
    public final void clearAll() {
        SharedPrefsStore sharedPrefsStore = new SharedPrefsStore();
        if (!sharedPrefsStore.isAvailable(this.appContext)) {
            return;
        }
        sharedPrefsStore.clear();
        PushLog.debug(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern());
    }
}
