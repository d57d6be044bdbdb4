// Stand-in for the push SDK's preference store (obfuscated name): reads a long from a named preference file.
package com.xiaomi.push;

import android.content.Context;

public class s0_2 {
    private final Context context;

    private s0_2(Context context) {
        this.context = context;
    }

    public static s0_2 b(Context context) {
        return new s0_2(context);
    }

    public long a(String file, String key, long defaultValue) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getLong(key, defaultValue);
    }
}
