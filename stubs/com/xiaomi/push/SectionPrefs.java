// Stand-in for the push SDK's preference store: string values kept per section, one
// SharedPreferences file per section.
package com.xiaomi.push;

import android.content.Context;

public class SectionPrefs {
    private static volatile SectionPrefs instance;
    private final Context context;

    private SectionPrefs(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public static SectionPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (SectionPrefs.class) {
                if (instance == null) {
                    instance = new SectionPrefs(context);
                }
            }
        }
        return instance;
    }

    public String getString(String section, String name, String defaultValue) {
        return this.context.getSharedPreferences(section, Context.MODE_PRIVATE).getString(name, defaultValue);
    }

    public void putString(String section, String name, String value) {
        this.context.getSharedPreferences(section, Context.MODE_PRIVATE).edit().putString(name, value).commit();
    }
}
