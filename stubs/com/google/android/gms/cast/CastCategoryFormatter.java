// Stand-in for Play services Cast's route-category formatter: the Cast category, then
// "/" and the application id, then "/" and the namespaces separated by commas when there are any.
package com.google.android.gms.cast;

public final class CastCategoryFormatter {
    public static final String CATEGORY_CAST = "com.google.android.gms.cast.CATEGORY_CAST";

    private CastCategoryFormatter() {
    }

    public static String format(CastCategoryBuilder selector) {
        StringBuilder category = new StringBuilder(CATEGORY_CAST).append('/').append(selector.getApplicationId());
        if (!selector.getNamespaces().isEmpty()) {
            category.append('/').append(String.join(",", selector.getNamespaces()));
        }
        return category.toString();
    }
}
