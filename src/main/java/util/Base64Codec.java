package util;

import android.util.Base64;

// Base64 text to bytes; it also turns the push client's encoded names and keys back into bytes.
public class Base64Codec {
    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
