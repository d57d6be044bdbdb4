package com.google.android.gms.cast;

import apkmanager.stringen.v1.H5d5ace47;

import java.util.Collection;

public abstract class f_2 {

    public static String a(String str) {
        if (str == null) {
            throw new IllegalArgumentException(H5d5ace47._se_v1("").intern());
        }
        p2_2 builder = new p2_2(null);
        p2_2.access$6900(builder, str);
        return r2_2.a(p2_2.c(builder));
    }

    public static String b(String str, Collection collection) {
        if (str == null) {
            throw new IllegalArgumentException(H5d5ace47._se_v1("").intern());
        } else if (collection == null) {
            throw new IllegalArgumentException(H5d5ace47._se_v1("").intern());
        } else {
            p2_2 builder = new p2_2(null);
            p2_2.access$6900(builder, str);
            p2_2.access$7100(builder, collection);
            return r2_2.a(p2_2.c(builder));
        }
    }
}
