// Stand-in for the push SDK's string helper: random ids, UTF-8 conversion, joining, and the check
// that a name holds only printable ASCII.
package com.xiaomi.push;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Collection;
import java.util.Iterator;

public class StringHelper {
    private static final String CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String randomId(int length) {
        StringBuilder id = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            id.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return id.toString();
    }

    public static String fromUtf8(byte[] bytes) {
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    public static byte[] toUtf8(String s) {
        return s == null ? null : s.getBytes(StandardCharsets.UTF_8);
    }

    public static String join(Collection<?> items, String separator) {
        if (items == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        Iterator<?> it = items.iterator();
        while (it.hasNext()) {
            sb.append(it.next());
            if (it.hasNext()) {
                sb.append(separator);
            }
        }
        return sb.toString();
    }

    public static boolean isPrintableAscii(String text) {
        if (text == null) {
            return false;
        }
        for (int n = 0; n < text.length(); n++) {
            char c = text.charAt(n);
            if (c < 0x20 || c > 0x7e) {
                return false;
            }
        }
        return true;
    }
}
