package com.huawei.hms.framework.network.grs.cache;

import android.content.Context;
import android.content.SharedPreferences;

/** A small persistent text store of the GRS client (the services asked for, the answers and their expiry). */
public class GrsPreferences {
    private final SharedPreferences prefs;

    public GrsPreferences(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
