// Stand-in for the push SDK's string helpers (obfuscated name l0_2): random strings, joining, UTF-8 conversion and the
// check that a name holds only printable ASCII.
package com.xiaomi.push;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Collection;
import java.util.Iterator;

public class l0_2 {
    private static final String ALPHABET = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String a(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int n = 0; n < length; n++) {
            sb.append(ALPHABET.charAt(RANDOM.nextInt(ALPHABET.length())));
        }
        return sb.toString();
    }

    public static String d(Collection<?> items, String separator) {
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

    public static String f(byte[] data) {
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    public static boolean i(String text) {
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

    public static byte[] j(String text) {
        return text == null ? null : text.getBytes(StandardCharsets.UTF_8);
    }
}
