/*
 * A lazily created singleton that persists a boolean flag and the cipher mode string in one
 * private SharedPreferences file. The constructor uses device-protected storage when SystemUtils
 * reports support, otherwise the application context, and opens the file; getPrefs opens it later
 * under a lock if the constructor could not. Every getter and setter goes through getPrefs, so
 * with no context the setters do nothing and the getters return defaults.
 */
package app.crypto2;

import android.content.Context;
import android.content.SharedPreferences;

import app.context.HeytapPushClient;

import apkmanager.stringen.v1.StringDecoder;

public class CryptoPrefs {

    private SharedPreferences prefs;
    private Context context;
    private Object lock = new Object();
    
    private CryptoPrefs() {
        // With no client context, context and prefs both stay null for the singleton's lifetime,
        // since getPrefs also needs context.
        Context appContext = HeytapPushClient.getInstance().getContext();
        if (appContext != null) {
            context = resolveStorageContext(appContext);
        }
        if (context != null) {
            prefs = context.getSharedPreferences(StringDecoder._se_v1("").intern(), Context.MODE_PRIVATE);
        }
    }

    /**
     * Device-protected storage can be read before the user first unlocks the device, so stored
     * values are available early after boot.
     */
    private Context resolveStorageContext(Context appContext) {
        boolean useProtectedStorage = SystemUtils.supportsDeviceProtectedStorage();
        DebugLog.debug(StringDecoder._se_v1("").intern() + useProtectedStorage);
        if (useProtectedStorage) {
            return appContext.createDeviceProtectedStorageContext();
        }
        return appContext.getApplicationContext();
    }

    public static CryptoPrefs getInstance() {
        return InstanceHolder.instance;
    }

    private SharedPreferences getPrefs() {
        SharedPreferences currentPrefs = prefs;
        if (currentPrefs != null) {
            return currentPrefs;
        }
        // prefs is re-read under the lock so a thread that waited here reuses the instance another
        // thread just created.
        synchronized (lock) {
            currentPrefs = prefs;
            if (currentPrefs == null && context != null) {
                prefs = context.getSharedPreferences(StringDecoder._se_v1("").intern(), Context.MODE_PRIVATE);
                currentPrefs = prefs;
            }
        }
        return currentPrefs;
    }

    public void setFlag(boolean flag) {
        SharedPreferences current = getPrefs();
        if (current == null) {
            return;
        }
        SharedPreferences.Editor editor = current.edit();
        // commit writes synchronously; its success result is ignored.
        editor.putBoolean(StringDecoder._se_v1("").intern(), flag).commit();
    }

    public boolean getFlag() {
        SharedPreferences current = getPrefs();
        if (current != null) {
            return current.getBoolean(StringDecoder._se_v1("").intern(), false);
        }

        return false;
    }

    public void setCipherMode(String value) {
        SharedPreferences current = getPrefs();
        if (current == null) {
            return;
        }
        SharedPreferences.Editor editor = current.edit();
        editor.putString(StringDecoder._se_v1("").intern(), value).commit();
    }

    public String getCipherMode() {
        SharedPreferences current = getPrefs();
        // This decoded value is the fallback both when the key is absent and when no preferences
        // file is available.
        String defaultValue = StringDecoder._se_v1("").intern();

        if (current != null) {
            return current.getString(StringDecoder._se_v1("").intern(), defaultValue);
        }

        return defaultValue;
    }

    /**
     * Holder idiom: class initialization on the first getInstance call creates exactly one
     * instance.
     */
    private static abstract class InstanceHolder {
        static CryptoPrefs instance = new CryptoPrefs();
    }

}
