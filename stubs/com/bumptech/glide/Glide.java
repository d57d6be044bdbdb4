// Stand-in for Glide (com.github.bumptech.glide): the entry class and its registry only.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    private static volatile Glide glide;
    private final Registry registry = new Registry();

    private Glide() {
    }

    public static Glide get(Context context) {
        if (glide == null) {
            synchronized (Glide.class) {
                if (glide == null) glide = new Glide();
            }
        }
        return glide;
    }

    public Registry getRegistry() {
        return registry;
    }
}
