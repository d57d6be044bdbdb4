/*
 * Wraps a SharedPreferences in device-protected storage so callers never see exceptions: reads
 * fall back to the given default, and writes and removals log the failure and drop it. open is the
 * only way to build an instance. If the storage can't be created, it logs a warning and wraps
 * null. Every method then lands in its catch block, so reads return their defaults and writes only
 * log.
 */
package com.huawei.updatesdk.cache;

import android.content.Context;
import android.content.SharedPreferences;

import apkmanager.stringen.v1.StringDecoder;
import com.huawei.updatesdk.logging.UpdateSdkLog;

public class SharedPreferencesWrapper {

    /**
     * Null when open failed; each method relies on its catch block to handle that case.
     */
    private SharedPreferences preferences;

    private SharedPreferencesWrapper(SharedPreferences sharedPreferences) {
        preferences = sharedPreferences;
    }

    public static SharedPreferencesWrapper open(String preferencesName, Context context) {
        SharedPreferences sharedPreferences = null;
        try {
            // Device-protected storage can be read before the user unlocks the device; mode 0 is
            // the private mode, so only this app can use the file.
            sharedPreferences = context.createDeviceProtectedStorageContext().getSharedPreferences(
                    preferencesName, 0);
        } catch (Exception e) {
            UpdateSdkLog.warn(StringDecoder
                            .decrypt("").intern(),
                    StringDecoder
                            .decrypt("").intern());
        }
        return new SharedPreferencesWrapper(sharedPreferences);
    }

    public long getLong(String key, long defValue) {
        try {
            return this.preferences.getLong(key, defValue);
        } catch (Exception e) {
            return defValue;
        }
    }

    public String getString(String key, String defValue) {
        try {
            return this.preferences.getString(key, defValue);
        } catch (Exception e) {
            return defValue;
        }
    }

    /**
     * Checking contains first means a missing key causes no write; failures are logged together
     * with the key and not rethrown.
     */
    public void remove(String key) {
        try {
            if (this.preferences.contains(key)) {
                SharedPreferences.Editor edit = this.preferences.edit();
                edit.remove(key);
                // commit writes synchronously, and its boolean success result is ignored.
                edit.commit();
            }
        } catch (Exception e) {
            UpdateSdkLog.warn(StringDecoder
                            .decrypt("").intern(),
                    StringDecoder
                            .decrypt("").intern()
                            + key);
        }
    }

    /**
     * Any failure, including a null store, is logged with the key and the exception and is not
     * rethrown; the same holds for putString.
     */
    public void putLong(String key, long value) {
        try {
            SharedPreferences.Editor edit = this.preferences.edit();
            edit.putLong(key, value);
            edit.commit();
        } catch (Exception e) {
            UpdateSdkLog.error("", StringDecoder
                    .decrypt("").intern()
                    + key, e);
        }
    }

    public void putString(String key, String value) {
        try {
            SharedPreferences.Editor edit = this.preferences.edit();
            edit.putString(key, value);
            edit.commit();
        } catch (Exception e) {
            UpdateSdkLog.error(StringDecoder
                    .decrypt("").intern(),
                    StringDecoder
                            .decrypt("").intern()
                            + key, e);
        }
    }
}
