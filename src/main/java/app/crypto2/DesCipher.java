/*
 * Decrypts Base64 ciphertext with DES, taking the key as Base64 text as well. decryptDes builds
 * the key in buildDesKey, runs a Cipher named by a decoded transformation, and returns the trimmed
 * text; CryptoHelper catches any exception from it and falls back to AES.
 */
package app.crypto2;

import android.util.Base64;

import apkmanager.stringen.v1.StringDecoder;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public abstract class DesCipher {

    public static String decryptDes(String data, String srckey) throws InvalidKeyException,
            NoSuchAlgorithmException,
            InvalidKeySpecException,
            BadPaddingException,
            IllegalBlockSizeException,
            NoSuchPaddingException {

        Cipher cipher = Cipher.getInstance(StringDecoder._se_v1("").intern());
        cipher.init(Cipher.DECRYPT_MODE, buildDesKey(srckey));
        // Malformed Base64 throws an unchecked IllegalArgumentException, not one of the declared
        // exceptions.
        byte[] plain = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
        // trim removes leading and trailing characters up to U+0020, such as NULs from zero-filled
        // blocks; an all-blank result becomes empty, which CryptoHelper treats as a failure.
        return new String(plain, Charset.defaultCharset()).trim();
    }

    private static Key buildDesKey(String srckey) throws
            InvalidKeyException,
            NoSuchAlgorithmException,
            InvalidKeySpecException{

        // DESKeySpec uses the first 8 decoded bytes and throws InvalidKeyException if there are
        // fewer; a 12-byte key uses bytes 0 to 7.
        DESKeySpec desKeySpec = new DESKeySpec(Base64.decode(srckey, Base64.DEFAULT));
        SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance(StringDecoder._se_v1("").intern());
        return secretKeyFactory.generateSecret(desKeySpec);
    }

}
