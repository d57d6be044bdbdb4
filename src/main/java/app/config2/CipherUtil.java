package app.config2;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Key text from the stored key bytes, and the decrypting half of {@link AesEncryptor}. */
public abstract class CipherUtil {
    private static final int MASK = 0x5A;

    // Each stored byte is kept XOR-masked; unmasking gives the characters of the key or IV.
    public static String xorToString(byte[] bytes) {
        char[] chars = new char[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            chars[i] = (char) ((bytes[i] ^ MASK) & 0xFF);
        }
        return new String(chars);
    }

    // AES in CBC mode with PKCS#5 padding; key and IV are the UTF-8 bytes of the unmasked texts.
    public static byte[] aesDecrypt(String iv, String key, byte[] data) throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String charsetName = "UTF-8";
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(charsetName), "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(iv.getBytes(charsetName)));
        return cipher.doFinal(data);
    }
}
