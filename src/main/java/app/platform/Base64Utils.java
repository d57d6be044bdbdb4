/*
 * Encodes bytes as unpadded, single-line, URL-safe Base64 (flags 8|2|1 = 11); null input returns
 * null.
 */
package app.platform;

import android.util.Base64;

public abstract class Base64Utils {
    public static String encodeBase64(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        return Base64.encodeToString(bytes, 11);
    }
}
