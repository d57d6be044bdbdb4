package com.huawei.updatesdk.cache;

import android.content.Context;
import android.content.SharedPreferences;

import apkmanager.stringen.v1.StringDecoder;
import com.huawei.updatesdk.logging.UpdateSdkLog;

public class SharedPreferencesWrapper {

    private SharedPreferences preferences;

    private SharedPreferencesWrapper(SharedPreferences sharedPreferences) {
        preferences = sharedPreferences;
    }

    public static SharedPreferencesWrapper open(String preferencesName, Context context) {
        SharedPreferences sharedPreferences = null;
        try {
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

    public long getLong(String key, long i) {
        try {
            return this.preferences.getLong(key, i);
        } catch (Exception e) {
            return i;
        }
    }

    public String getString(String key, String str) {
        try {
            return this.preferences.getString(key, str);
        } catch (Exception e) {
            return str;
        }
    }

    public void remove(String key) {
        try {
            if (this.preferences.contains(key)) {
                SharedPreferences.Editor edit = this.preferences.edit();
                edit.remove(key);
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

    public void putLong(String key, long j) {
        try {
            SharedPreferences.Editor edit = this.preferences.edit();
            edit.putLong(key, j);
            edit.commit();
        } catch (Exception e) {
            UpdateSdkLog.error("", StringDecoder
                    .decrypt("").intern()
                    + key, e);
        }
    }

    public void putString(String key, String str) {
        try {
            SharedPreferences.Editor edit = this.preferences.edit();
            edit.putString(key, str);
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
