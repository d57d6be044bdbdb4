// Stand-in for Play services Cast's route-category builder: the receiver application id and the
// message namespaces it must support, set through the accessors CastMediaControlIntent calls.
package com.google.android.gms.cast;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class CastCategoryBuilder {
    private String applicationId;
    private final List<String> namespaces = new ArrayList<>();

    public CastCategoryBuilder(Object unused) {
    }

    public static void setApplicationId(CastCategoryBuilder builder, String applicationId) {
        builder.applicationId = applicationId;
    }

    public static void addNamespaces(CastCategoryBuilder builder, Collection<?> namespaces) {
        for (Object namespace : namespaces) {
            builder.namespaces.add(String.valueOf(namespace));
        }
    }

    /** Builds the route selector's parts. */
    public static CastCategoryBuilder build(CastCategoryBuilder builder) {
        return builder;
    }

    String getApplicationId() {
        return applicationId;
    }

    List<String> getNamespaces() {
        return Collections.unmodifiableList(namespaces);
    }
}
