/*
 * Linear membership tests over int and Object arrays; a null array is treated as empty, so both
 * methods return false for it.
 */
package app.platform;

import com.google.android.gms.common.internal.Objects;

public abstract class ArrayUtils {
    public static boolean containsInt(int[] values, int value) {
        if (values != null) {
            for (int i = 0; i < values.length; i++) {
                if (values[i] == value) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Elements are compared with Objects.equal, which is null-safe: a null value matches a null
     * element, so {"a", null} contains null.
     */
    public static boolean containsObject(Object[] values, Object value) {
        int length = values != null ? values.length : 0;
        for (int i = 0; i < length; i++) {
            if (Objects.equal(values[i], value)) {
                if (i >= 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
