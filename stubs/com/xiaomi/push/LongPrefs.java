// Stand-in for the push SDK's preference store: reads a long from a named preference file.
package com.xiaomi.push;

import android.content.Context;

public class LongPrefs {
    private final Context context;

    private LongPrefs(Context context) {
        this.context = context;
    }

    public static LongPrefs from(Context context) {
        return new LongPrefs(context);
    }

    public long getLong(String file, String key, long defaultValue) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getLong(key, defaultValue);
    }
}
