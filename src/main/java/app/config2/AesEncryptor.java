/*
 * Encrypts and decrypts strings with a javax.crypto cipher, using a key and IV read from
 * KeyMaterialStore, and exchanges ciphertext as Base64 without line wrapping. The singleton caches
 * the stored byte arrays at construction and re-reads the store whenever a cached copy is empty.
 * Both arrays pass through CipherUtil.xorToString before use, and encrypt and decrypt apply the
 * same transform, so text from encrypt can be read back through decrypt.
 */
package app.config2;

import android.content.Context;
import android.util.Base64;

import apkmanager.stringen.v1.StringDecoder;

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

public class AesEncryptor {
    private static volatile AesEncryptor instance = null;
    private byte[] ivBytes;
    private byte[] keyBytes;

    /**
     * The store is bound to the context from ContextHelper.getContext before reading. If nothing
     * has been saved yet, both arrays come back empty.
     */
    private AesEncryptor(Context context) {
        KeyMaterialStore.getInstance().init(ContextHelper.getContext(context));
        KeyMaterialStore keyMaterialStore = KeyMaterialStore.getInstance();
        this.ivBytes = keyMaterialStore.getIvBytes();
        this.keyBytes = keyMaterialStore.getKeyBytes();
    }

    /**
     * Double-checked locking on the volatile field creates one instance. It keeps the application
     * context rather than the caller's, and only the first call's context is used.
     */
    public static AesEncryptor getInstance(Context context) {
        if (instance == null) {
            synchronized (AesEncryptor.class) {
                if (instance == null) {
                    instance = new AesEncryptor(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * A null or empty cached copy triggers a fresh read, so material saved after construction is
     * picked up. The result can still be an empty array, never null.
     */
    private byte[] getIvBytes() {
        if (this.ivBytes == null || this.ivBytes.length <= 0) {
            return KeyMaterialStore.getInstance().getIvBytes();
        }
        return this.ivBytes;
    }

    private byte[] getKeyBytes() {
        if (this.keyBytes == null || this.keyBytes.length <= 0) {
            return KeyMaterialStore.getInstance().getKeyBytes();
        }
        return this.keyBytes;
    }

    /**
     * The key and IV strings are turned into bytes with the same charset as the plain text. Their
     * byte lengths must suit the cipher, or init throws InvalidKeyException or
     * InvalidAlgorithmParameterException, and an empty key makes SecretKeySpec throw
     * IllegalArgumentException.
     */
    public final String encrypt(String plainText) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String ivString = CipherUtil.xorToString(getIvBytes());
        String keyString = CipherUtil.xorToString(getKeyBytes());
        String charsetName = StringDecoder._se_v1("").intern();
        byte[] bytes = plainText.getBytes(charsetName);
        SecretKeySpec secretKeySpec = new SecretKeySpec(keyString.getBytes(charsetName), StringDecoder._se_v1("").intern());
        Cipher cipher = Cipher.getInstance(StringDecoder._se_v1("").intern());
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(ivString.getBytes(charsetName)));
        return Base64.encodeToString(cipher.doFinal(bytes), Base64.NO_WRAP);
    }

    /**
     * Reverses encrypt: the input is Base64-decoded with NO_WRAP and decrypted with the same
     * derived IV and key. The bytes are then decoded with the charset, and malformed Base64 makes
     * Base64.decode throw IllegalArgumentException.
     */
    public final String decrypt(String encoded) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return new String(CipherUtil.aesDecrypt(CipherUtil.xorToString(getIvBytes()), CipherUtil.xorToString(getKeyBytes()), Base64.decode(encoded, Base64.NO_WRAP)), StringDecoder._se_v1("").intern());
    }
}
