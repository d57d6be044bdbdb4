package com.google.android.gms.cast;

import apkmanager.stringen.v1.H5d5ace47;

import java.util.Collection;

public abstract class CastMediaControlIntent {

    public static String categoryForCast(String str) {
        if (str == null) {
            throw new IllegalArgumentException(H5d5ace47._se_v1("").intern());
        }
        CastCategoryBuilder builder = new CastCategoryBuilder(null);
        CastCategoryBuilder.setApplicationId(builder, str);
        return CastCategoryFormatter.format(CastCategoryBuilder.build(builder));
    }

    public static String categoryForCast(String str, Collection collection) {
        if (str == null) {
            throw new IllegalArgumentException(H5d5ace47._se_v1("").intern());
        } else if (collection == null) {
            throw new IllegalArgumentException(H5d5ace47._se_v1("").intern());
        } else {
            CastCategoryBuilder builder = new CastCategoryBuilder(null);
            CastCategoryBuilder.setApplicationId(builder, str);
            CastCategoryBuilder.addNamespaces(builder, collection);
            return CastCategoryFormatter.format(CastCategoryBuilder.build(builder));
        }
    }
}
