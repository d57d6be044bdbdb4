/*
 * Null-safe emptiness checks for lists, in which null counts as empty.
 */
package app.util;

import java.util.List;

public abstract class ListUtils {

    public static boolean isEmpty(List list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(List list) {
        return list != null && !list.isEmpty();
    }

}
