// Stand-in for the HeyTap push SDK's AESEncrypt (not on Maven Central): decrypts a push payload with AES.
// The payload is Base64 text of a 16-byte IV followed by AES/CBC/PKCS5Padding ciphertext; the key is
// the key text's UTF-8 bytes (16, 24 or 32 of them).
package com.heytap.msp.push.encrypt;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AESEncrypt {
    private AESEncrypt() {
    }

    public static String decrypt(String key, String data) throws Exception {
        byte[] raw = Base64.decode(data, Base64.DEFAULT);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(Arrays.copyOf(raw, 16)));
        return new String(cipher.doFinal(raw, 16, raw.length - 16), StandardCharsets.UTF_8);
    }
}
