// Stand-in for the push SDK's string helper (obfuscated name): random ids and UTF-8 conversion.
package com.xiaomi.push;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

public class l0_2 {
    private static final String CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String a(int length) {
        StringBuilder id = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            id.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return id.toString();
    }

    public static String f(byte[] bytes) {
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    public static byte[] j(String s) {
        return s == null ? null : s.getBytes(StandardCharsets.UTF_8);
    }
}
