/*
 * Reads and writes the app's private wk_config preferences. Each call fetches them again through
 * AppContext's context.
 */
package com.chat.base.config;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.AppContext;

public class WKSharedPreferencesUtil {
    private static final String NAME = "wk_config";

    private WKSharedPreferencesUtil() {
    }

    public static WKSharedPreferencesUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppContext.getInstance().getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        // A missing key reads as false here; getString returns an empty string instead.
        return prefs().getBoolean(key, false);
    }

    public String getString(String key) {
        return prefs().getString(key, "");
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background, but the new value is visible to reads at once.
        prefs().edit().putString(key, value).apply();
    }

    /**
     * This holder class loads on the first getInstance call, making the single instance then.
     */
    private static abstract class SingletonHolder {
        static final WKSharedPreferencesUtil INSTANCE = new WKSharedPreferencesUtil();
    }
}
