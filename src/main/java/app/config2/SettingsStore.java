/*
 * Key-value store over Settings.System through a ContentResolver that isAvailable must set first.
 * It accepts a context only when the RomUtils manufacturer check passes. Failures in read and
 * write, such as lacking permission to change system settings, are logged and swallowed.
 */
package app.config2;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import apkmanager.stringen.v1.StringDecoder;

final class SettingsStore implements KeyValueStore {
    /**
     * Stays null until isAvailable succeeds. Calls made before then fail inside the try blocks and
     * are handled like any other error.
     */
    private ContentResolver resolver;

    SettingsStore() {
    }

    @Override // app.config2.KeyValueStore
    public final String read(String key, String defaultValue) {
        try {
            String value = Settings.System.getString(this.resolver, key);
            // An absent setting yields the caller's default.
            return value == null ? defaultValue : value;
        } catch (Exception e) {
            e.printStackTrace();
            StringBuilder sb = new StringBuilder(StringDecoder._se_v1("").intern());
            sb.append(key);
            PushLog.info(StringDecoder._se_v1("").intern(), sb.toString());
            return defaultValue;
        }
    }

    @Override // app.config2.KeyValueStore
    public final void write(String key, String value) {
        try {
            Settings.System.putString(this.resolver, key, value);
        } catch (Exception e) {
            e.printStackTrace();
            StringBuilder sb = new StringBuilder(StringDecoder._se_v1("").intern());
            sb.append(key);
            PushLog.info(StringDecoder._se_v1("").intern(), sb.toString());
        }
    }

    @Override // app.config2.KeyValueStore
    public final boolean isAvailable(Context context) {
        // Returning false leaves the resolver unset and makes ConfigStore fall back to shared
        // preferences.
        if (!RomUtils.isManufacturerMatch()) {
            return false;
        }
        this.resolver = context.getContentResolver();
        return true;
    }
}
