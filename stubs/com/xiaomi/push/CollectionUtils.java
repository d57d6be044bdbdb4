// Stand-in for the push SDK's collection helper: whether a list is null or empty.
package com.xiaomi.push;

import java.util.List;

public class CollectionUtils {
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
