// Stand-in for Play services Cast's route-category builder (obfuscated name p2): the receiver application id and the
// message namespaces it must support, set through the accessors f_2 calls.
package com.google.android.gms.cast;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class p2_2 {
    private String applicationId;
    private final List<String> namespaces = new ArrayList<>();

    public p2_2(Object unused) {
    }

    public static void access$6900(p2_2 builder, String applicationId) {
        builder.applicationId = applicationId;
    }

    public static void access$7100(p2_2 builder, Collection<?> namespaces) {
        for (Object namespace : namespaces) {
            builder.namespaces.add(String.valueOf(namespace));
        }
    }

    /** Builds the route selector's parts. */
    public static p2_2 c(p2_2 builder) {
        return builder;
    }

    String getApplicationId() {
        return applicationId;
    }

    List<String> getNamespaces() {
        return Collections.unmodifiableList(namespaces);
    }
}
