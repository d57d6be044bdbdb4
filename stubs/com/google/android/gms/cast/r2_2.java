// Stand-in for Play services Cast's route-category formatter (obfuscated name r2): the Cast category, then
// "/" and the application id, then "/" and the namespaces separated by commas when there are any.
package com.google.android.gms.cast;

public final class r2_2 {
    public static final String CATEGORY_CAST = "com.google.android.gms.cast.CATEGORY_CAST";

    private r2_2() {
    }

    public static String a(p2_2 selector) {
        StringBuilder category = new StringBuilder(CATEGORY_CAST).append('/').append(selector.getApplicationId());
        if (!selector.getNamespaces().isEmpty()) {
            category.append('/').append(String.join(",", selector.getNamespaces()));
        }
        return category.toString();
    }
}
