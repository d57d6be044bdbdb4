package s8;

import android.util.Base64;

/** Decodes the Base64 text of an embedded value. */
public final class StringCodec {
    private StringCodec() {
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
