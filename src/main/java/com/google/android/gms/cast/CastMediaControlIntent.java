package com.google.android.gms.cast;

import apkmanager.stringen.v1.H5d5ace47;

import java.util.Collection;

public abstract class CastMediaControlIntent {

    public static String categoryForCast(String applicationId) {
        if (applicationId == null) {
            throw new IllegalArgumentException(H5d5ace47._se_v1("").intern());
        }
        CastCategoryBuilder builder = new CastCategoryBuilder(null);
        CastCategoryBuilder.setApplicationId(builder, applicationId);
        return CastCategoryFormatter.format(CastCategoryBuilder.build(builder));
    }

    public static String categoryForCast(String applicationId, Collection namespaces) {
        if (applicationId == null) {
            throw new IllegalArgumentException(H5d5ace47._se_v1("").intern());
        } else if (namespaces == null) {
            throw new IllegalArgumentException(H5d5ace47._se_v1("").intern());
        } else {
            CastCategoryBuilder builder = new CastCategoryBuilder(null);
            CastCategoryBuilder.setApplicationId(builder, applicationId);
            CastCategoryBuilder.addNamespaces(builder, namespaces);
            return CastCategoryFormatter.format(CastCategoryBuilder.build(builder));
        }
    }
}
