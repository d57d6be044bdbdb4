// Stand-in for the push SDK's byte helper (obfuscated name): an int to and from four big-endian bytes.
package com.xiaomi.push;

public class f_2 {
    public static int a(byte[] bytes) {
        return (bytes[0] & 0xff) << 24 | (bytes[1] & 0xff) << 16 | (bytes[2] & 0xff) << 8 | bytes[3] & 0xff;
    }

    public static byte[] b(int value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }
}
