package security;

import android.util.Base64;

/** Bytes of a signature given as Base64 text in meta-data. */
public final class SignatureDecoder {
    private SignatureDecoder() {
    }

    public static byte[] decode(String sign) {
        try {
            return Base64.decode(sign, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }
}
