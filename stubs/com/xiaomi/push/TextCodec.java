// Stand-in for the push SDK's string codec: UTF-8 bytes of a string, and its MD5 digest in hex.
package com.xiaomi.push;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class TextCodec {
    public static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(utf8Bytes(text));
            StringBuilder sb = new StringBuilder();
            for (byte value : digest) {
                sb.append(String.format("%02x", value & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    public static byte[] utf8Bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
