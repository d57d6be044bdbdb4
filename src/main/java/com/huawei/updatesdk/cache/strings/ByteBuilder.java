/*
 * Collects bytes into an array that grows on demand and decodes them into a String using a charset
 * name from StringDecoder. A static helper renders byte arrays as upper-case hex, which FileUtils
 * uses for file digests.
 */
package com.huawei.updatesdk.cache.strings;

import apkmanager.stringen.v1.StringDecoder;

import java.io.UnsupportedEncodingException;

public class ByteBuilder {
    private byte[] buffer;
    private int capacity;
    private int count;

    public ByteBuilder() {
        this.capacity = 1024;
        this.count = 0;
        this.buffer = new byte[1024];
    }

    /**
     * Only the first count bytes are decoded, never the unused tail of the buffer; null is
     * returned when nothing was appended or the charset name is unsupported.
     */
    public String getString() {
        if (this.count <= 0) {
            return null;
        }
        try {
            return new String(this.buffer, 0, this.count, StringDecoder._se_v1("").intern());
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    // Upper-case hexadecimal encoding, two characters per byte.
    public static String toHex(byte[] hash) {
        char[] hex = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] buf = new char[(hash.length * 2)];
        int i = 0;
        for (byte b : hash) {
            int i2 = i + 1;
            // The byte is sign-extended to int, but masking with 15 keeps only the high nibble, so
            // -1 (0xFF) yields 'F' then 'F'.
            buf[i] = hex[(b >>> 4) & 15];
            i = i2 + 1;
            buf[i2] = hex[b & 15];
        }
        return String.valueOf(buf);
    }

    /**
     * Nothing happens when len is zero or less. When free space is short, the buffer becomes (old
     * length + len) * 2 bytes, e.g. 1024 with 1000 used plus 100 gives 2248, and only the count
     * used bytes are carried over.
     */
    public void append(byte[] bs, int len) {
        if (len > 0) {
            byte[] newBuffer;
            if (this.buffer.length - this.count >= len) {
                System.arraycopy(bs, 0, this.buffer, this.count, len);
            } else {
                newBuffer = new byte[((this.buffer.length + len) << 1)];
                System.arraycopy(this.buffer, 0, newBuffer, 0, this.count);
                System.arraycopy(bs, 0, newBuffer, this.count, len);
                this.buffer = newBuffer;
            }
            this.count += len;
        }
    }
}
