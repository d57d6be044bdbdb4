/*
 * Keeps one process-wide SharedPreferences file in device-protected storage, created lazily under
 * a lock on first use. Later calls reuse it, so only the first caller's context matters; putString
 * writes asynchronously through apply.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

import apkmanager.stringen.v1.StringDecoder;

public abstract class Prefs {
    private static SharedPreferences prefs = null;

    public synchronized static SharedPreferences getPrefs(Context ctx) {
        if (prefs == null) {
            // Device-protected storage is readable before the user unlocks the device and needs
            // API 24.
            Context storageContext = ctx.createDeviceProtectedStorageContext();
            prefs = storageContext.getSharedPreferences(StringDecoder._se_v1("").intern(), Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static void putString(String key, String val, Context ctx) {
        Prefs.getPrefs(ctx).edit().putString(key, val).apply();
    }
    public static String getString(String key, String def, Context ctx) {
        return Prefs.getPrefs(ctx).getString(key, def);
    }
}
