/*
 * Implements the RC4 stream cipher. setKey runs the key schedule over a 256-byte state, and
 * nextKeyByte produces keystream bytes that the static helpers XOR with the input. Each helper
 * builds a fresh instance per call, so the keystream always starts from the key, and applying the
 * same key twice restores the input.
 */
package app.push;

import apkmanager.stringen.v1.StringDecoder;

import com.xiaomi.push.TextCodec;

import logging.AppLogger;

public class Rc4 {
    private byte[] state = new byte[256];
    private int i = 0;
    private int j = 0;

    /**
     * Fills the state with 0..255, then runs the key-schedule swap for each index below start,
     * reusing the key from the start when it is shorter. With start 256 this is the full schedule.
     * With a smaller start, outputIndex gets the j the next step would use, and the log branch
     * writes out the partial state.
     */
    private void initState(int start, byte[] key, boolean log) {
        int n = key.length;
        for (int c = 0; c < 256; c++) {
            this.state[c] = (byte) c;
        }
        this.i = 0;
        this.j = 0;
        while (this.i < start) {
            // For a 1-byte key {1}: at i 0, j = (0 + 0 + 1) % 256 = 1, so state[0] and state[1]
            // swap.
            this.j = (((toUnsigned(this.state[this.i]) + this.j) + toUnsigned(key[this.i % n])) % 256);
            swap(this.state, this.i, this.j);
            this.i++;
        }
        if (start != 256) {
            this.outputIndex = (((toUnsigned(this.state[start]) + this.j) + toUnsigned(key[start % n])) % 256);
        }
        if (log) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder._se_v1("").intern()).append(start - 1).append(StringDecoder._se_v1("").intern());
            for (int k = 0; k <= start; k++) {
                sb.append(StringDecoder._se_v1("").intern()).append(toUnsigned(this.state[k]));
            }
            String indexText = StringDecoder._se_v1("").intern();
            sb.append(indexText).append(start - 1);
            String valueText = StringDecoder._se_v1("").intern();
            sb.append(valueText).append(this.j).append(indexText).append(start).append(valueText).append(this.outputIndex);
            String pairOpen = StringDecoder._se_v1("").intern();
            sb.append(pairOpen).append(start - 1);
            String pairMiddle = StringDecoder._se_v1("").intern();
            sb.append(pairMiddle).append(start - 1);
            String pairValue = StringDecoder._se_v1("").intern();
            sb.append(pairValue).append(toUnsigned(this.state[this.j]));
            sb.append(pairOpen).append(start - 1).append(pairMiddle).append(start).append(pairValue).append(toUnsigned(this.state[this.outputIndex]));
            if (this.state[1] != 0) {
                sb.append(StringDecoder._se_v1("").intern());
            }
            AppLogger.debug(sb.toString());
        }
    }

    private int outputIndex = -666;

    private void setKey(byte[] key) {
        initState(256, key, false);
    }

    byte nextKeyByte() {
        // Standard RC4 output step: advance i, add state[i] to j, swap the two entries, and return
        // the state byte at the sum of those two entries mod 256.
        this.i = (this.i + 1) % 256;
        this.j = (toUnsigned(this.state[this.i]) + this.j) % 256;
        swap(this.state, this.i, this.j);
        int t = (toUnsigned(this.state[this.i]) + toUnsigned(this.state[this.j])) % 256;
        return this.state[t];
    }

    public static int toUnsigned(byte b) {
        // Example: byte -1 gives 255, and 127 stays 127.
        return b >= 0 ? b : b + 256;
    }

    private void reset() {
        this.j = 0;
        // The key schedule leaves i at 256 and j at its last value, but keystream generation must
        // start with both i and j at 0.
        this.i = 0;
    }

    /**
     * Joins the UTF-8 bytes of str1, a single byte 95, and the bytes of str2 in the platform
     * charset; "ab" and "c" give four bytes: a, b, 95, c.
     */
    public static byte[] joinWithSeparator(String str1, String str2) {
        byte[] b1 = TextCodec.utf8Bytes(str1);
        byte[] b2 = str2.getBytes();
        byte[] result = new byte[b1.length + 1 + b2.length];
        for (int i = 0; i < b1.length; i++) {
            result[i] = b1[i];
        }
        result[b1.length] = (byte) 95;
        for (int j = 0; j < b2.length; j++) {
            result[b1.length + 1 + j] = b2[j];
        }
        return result;
    }

    public static byte[] crypt(byte[] key, String inputStr) {
        return cryptBytes(key, TextCodec.utf8Bytes(inputStr));
    }

    public static byte[] cryptBytes(byte[] key, byte[] input) {
        byte[] output = new byte[input.length];
        Rc4 rc4 = new Rc4();
        rc4.setKey(key);
        rc4.reset();
        int i = 0;
        while (i < input.length) {
            output[i] = (byte) (input[i] ^ rc4.nextKeyByte());
            i++;
        }
        return output;
    }

    public static byte[] cryptRange(byte[] key, byte[] input, boolean inPlace, int offset, int len) {
        // Rejects a range that starts before 0 or runs past the end, for example offset 8 with
        // length 4 on 10 bytes.
        if (offset < 0 || offset > input.length || offset + len > input.length) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder._se_v1("").intern()).append(offset).append(StringDecoder._se_v1("").intern()).append(len);
            throw new IllegalArgumentException(sb.toString());
        }
        byte[] output;
        int outOff;
        // Without inPlace the result is a new array of len bytes. With inPlace, the input bytes
        // from offset onward are overwritten and input itself is returned.
        if (!inPlace) {
            output = new byte[len];
            outOff = 0;
        } else {
            output = input;
            outOff = offset;
        }
        Rc4 rc4 = new Rc4();
        rc4.setKey(key);
        rc4.reset();
        int k = 0;
        while (k < len) {
            output[outOff + k] = (byte) (input[offset + k] ^ rc4.nextKeyByte());
            k++;
        }
        return output;
    }

    private static void swap(byte[] arr, int i, int j) {
        byte tmp = arr[i];
        arr[i] = arr[j];
        arr[j] = tmp;
    }
}
