package com.google.android.gms.cast;

import apkmanager.stringen.v1.H5d5ace47;

import java.util.Collection;

public abstract class CastMediaControlIntent {

    public static String a(String str) {
        if (str == null) {
            throw new IllegalArgumentException(H5d5ace47._se_v1("").intern());
        }
        CastCategoryBuilder builder = new CastCategoryBuilder(null);
        CastCategoryBuilder.access$6900(builder, str);
        return CastCategoryFormatter.a(CastCategoryBuilder.c(builder));
    }

    public static String b(String str, Collection collection) {
        if (str == null) {
            throw new IllegalArgumentException(H5d5ace47._se_v1("").intern());
        } else if (collection == null) {
            throw new IllegalArgumentException(H5d5ace47._se_v1("").intern());
        } else {
            CastCategoryBuilder builder = new CastCategoryBuilder(null);
            CastCategoryBuilder.access$6900(builder, str);
            CastCategoryBuilder.access$7100(builder, collection);
            return CastCategoryFormatter.a(CastCategoryBuilder.c(builder));
        }
    }
}
