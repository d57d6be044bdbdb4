// Stand-in for the push SDK's preference store (obfuscated name b7_2): string values kept per section, one
// SharedPreferences file per section.
package com.xiaomi.push;

import android.content.Context;

public class b7_2 {
    private static volatile b7_2 instance;
    private final Context context;

    private b7_2(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public static b7_2 b(Context context) {
        if (instance == null) {
            synchronized (b7_2.class) {
                if (instance == null) {
                    instance = new b7_2(context);
                }
            }
        }
        return instance;
    }

    public String d(String section, String name, String defaultValue) {
        return this.context.getSharedPreferences(section, 0).getString(name, defaultValue);
    }

    public void e(String section, String name, String value) {
        this.context.getSharedPreferences(section, 0).edit().putString(name, value).commit();
    }
}
