/*
 * Encrypts and decrypts byte arrays and strings with secret keys that a KeyStore holds under an
 * alias. The string methods turn text into bytes, call encryptBytes or decryptBytes, and wrap the
 * result in Base64. Those alias-based methods fetch the key through getCachedKey and then hand off
 * to encryptWithKey or decryptWithKey. getCachedKey loads or generates each key once and stores it
 * in a static map that all callers share. Encrypted output is the 12-byte IV followed by the
 * cipher output, and decryption expects that same layout. Caught failures are logged and answered
 * with an empty array or empty string instead of an exception.
 */
package app.crypto;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;

import apkmanager.stringen.v1.StringDecoder;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import util.Base64Codec;
import util.AppLog;

/**
 * Declared abstract and holding only static members, so callers use it without creating instances.
 */
public abstract class KeystoreCipher {
    private static final String logTag = "";
    /**
     * Maps each alias to the SecretKey last loaded for it. A failed load stores null, so the next
     * getCachedKey call sees no usable entry and tries again. getCachedKey reads this map outside
     * the synchronized loader.
     */
    private static Map keyCache = new HashMap();

    private static boolean isAvailable() {
        return true;
    }

    /**
     * Returns the key stored under alias, or generates a new 256-bit key for encryption and
     * decryption when the entry is absent or is not a SecretKey. Any exception is logged and
     * leaves the result null. Either way the result is cached before it is returned.
     */
    private static synchronized SecretKey loadOrCreateKey(String alias) {
        AppLog.info(logTag, StringDecoder._se_v1("").intern());
        SecretKey secretKey = null;
        try {
            KeyStore keyStore = KeyStore.getInstance(StringDecoder._se_v1("").intern());
            // A KeyStore must be loaded before its entries can be read. Here it is loaded with no
            // parameters.
            keyStore.load((KeyStore.LoadStoreParameter) null);
            // Entries are read without a password, so a null password is passed.
            Key key = keyStore.getKey(alias, (char[]) null);
            if (key instanceof SecretKey) {
                secretKey = (SecretKey) key;
            } else {
                AppLog.info(logTag, StringDecoder._se_v1("").intern());
                KeyGenerator keyGenerator = KeyGenerator.getInstance(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern());
                // The alias passed to the builder names the generated key in the key store, so a
                // later call finds it through getKey instead of generating again.
                keyGenerator.init(new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setBlockModes(new String[]{StringDecoder._se_v1("").intern()}).setEncryptionPaddings(new String[]{StringDecoder._se_v1("").intern()}).setKeySize(256).build());
                secretKey = keyGenerator.generateKey();
            }
        } catch (KeyStoreException e) {
            AppLog.error(logTag, StringDecoder._se_v1("").intern() + e.getMessage());
        } catch (IOException e) {
            AppLog.error(logTag, StringDecoder._se_v1("").intern() + e.getMessage());
        } catch (CertificateException e) {
            AppLog.error(logTag, StringDecoder._se_v1("").intern() + e.getMessage());
        } catch (NoSuchAlgorithmException e) {
            AppLog.error(logTag, StringDecoder._se_v1("").intern() + e.getMessage());
        } catch (UnrecoverableKeyException e) {
            AppLog.error(logTag, StringDecoder._se_v1("").intern() + e.getMessage());
        } catch (InvalidAlgorithmParameterException e) {
            AppLog.error(logTag, StringDecoder._se_v1("").intern() + e.getMessage());
        } catch (NoSuchProviderException e) {
            AppLog.error(logTag, StringDecoder._se_v1("").intern() + e.getMessage());
        } catch (Exception e) {
            AppLog.error(logTag, StringDecoder._se_v1("").intern() + e.getMessage());
        }
        keyCache.put(alias, secretKey);
        return secretKey;
    }

    /**
     * Returns the cached key for alias and loads it on first use. A null or empty alias gives null
     * without touching the store or the map.
     */
    private static SecretKey getCachedKey(String alias) {
        if (TextUtils.isEmpty(alias)) {
            return null;
        }
        if (keyCache.get(alias) == null) {
            loadOrCreateKey(alias);
        }
        return (SecretKey) keyCache.get(alias);
    }

    /**
     * Checks the alias and data, then encrypts with the key for alias. If no key could be loaded,
     * encryptWithKey receives null, logs it and returns an empty array.
     */
    public static byte[] encryptBytes(String alias, byte[] data) {
        byte[] empty = new byte[0];
        if (TextUtils.isEmpty(alias) || data == null) {
            AppLog.error(logTag, StringDecoder._se_v1("").intern());
            return empty;
        } else if (!isAvailable()) {
            AppLog.error(logTag, StringDecoder._se_v1("").intern());
            return empty;
        } else {
            return encryptWithKey(getCachedKey(alias), data);
        }
    }

    /**
     * Empty text is rejected here, so it comes back as an empty string and never reaches the
     * cipher.
     */
    public static String encryptString(String alias, String plainText) {
        if (TextUtils.isEmpty(alias) || TextUtils.isEmpty(plainText)) {
            AppLog.error(logTag, StringDecoder._se_v1("").intern());
            return "";
        }
        try {
            // When encryption fails, encryptBytes returns an empty array, and that empty array is
            // what gets Base64-encoded.
            return Base64Codec.encode(encryptBytes(alias, plainText.getBytes(StringDecoder._se_v1("").intern())));
        } catch (UnsupportedEncodingException e) {
            AppLog.error(logTag, StringDecoder._se_v1("").intern() + e.getMessage());
            return "";
        }
    }

    /**
     * Reverses encryptString: it decodes the Base64, lets decryptBytes split off the IV and
     * decrypt, then builds text from the bytes. A failed decryption yields the text of an empty
     * array.
     */
    public static String decryptString(String alias, String cipherText) {
        if (TextUtils.isEmpty(alias) || TextUtils.isEmpty(cipherText)) {
            AppLog.error(logTag, StringDecoder._se_v1("").intern());
            return "";
        }
        try {
            return new String(decryptBytes(alias, Base64Codec.decode(cipherText)), StringDecoder._se_v1("").intern());
        } catch (UnsupportedEncodingException e) {
            AppLog.error(logTag, StringDecoder._se_v1("").intern() + e.getMessage());
            return "";
        }
    }

    /**
     * The caller supplies the key directly, bypassing the alias cache. The cipher chooses a fresh
     * IV during init, and this method packs it ahead of the output.
     */
    public static byte[] encryptWithKey(SecretKey secretKey, byte[] data) {
        byte[] empty = new byte[0];
        if (data == null) {
            AppLog.error(logTag, StringDecoder._se_v1("").intern());
            return empty;
        } else if (secretKey == null) {
            AppLog.error(logTag, StringDecoder._se_v1("").intern());
            return empty;
        } else if (!isAvailable()) {
            AppLog.error(logTag, StringDecoder._se_v1("").intern());
            return empty;
        } else {
            try {
                Cipher cipher = Cipher.getInstance(StringDecoder._se_v1("").intern());
                // No IV is passed, so the provider generates one. Reading it back after doFinal is
                // what lets decryption rebuild the parameters.
                cipher.init(Cipher.ENCRYPT_MODE, secretKey);
                byte[] encrypted = cipher.doFinal(data);
                byte[] iv = cipher.getIV();
                // Rejecting any IV that is not 12 bytes keeps the output format fixed, because
                // decryption always takes exactly the first 12 bytes as the IV.
                if (iv == null || iv.length != 12) {
                    AppLog.error(logTag, StringDecoder._se_v1("").intern());
                    return empty;
                }
                // Output layout: 12-byte IV followed by the ciphertext
                byte[] result = Arrays.copyOf(iv, iv.length + encrypted.length);
                // Example: a 12-byte IV and 21 bytes from doFinal give a 33-byte result, with the
                // IV at 0–11 and the cipher output at 12–32. Arrays.copyOf zero-filled the tail,
                // and this copy overwrites it.
                System.arraycopy(encrypted, 0, result, iv.length, encrypted.length);
                return result;
            } catch (NoSuchAlgorithmException e) {
                AppLog.error(logTag, StringDecoder._se_v1("").intern() + e.getMessage());
                return empty;
            } catch (NoSuchPaddingException e) {
                AppLog.error(logTag, StringDecoder._se_v1("").intern() + e.getMessage());
                return empty;
            } catch (BadPaddingException e) {
                AppLog.error(logTag, StringDecoder._se_v1("").intern() + e.getMessage());
                return empty;
            } catch (IllegalBlockSizeException e) {
                AppLog.error(logTag, StringDecoder._se_v1("").intern() + e.getMessage());
                return empty;
            } catch (InvalidKeyException e) {
                AppLog.error(logTag, StringDecoder._se_v1("").intern() + e.getMessage());
                return empty;
            } catch (Exception e) {
                AppLog.error(logTag, StringDecoder._se_v1("").intern() + e.getMessage());
                return empty;
            }
        }
    }

    /**
     * Mirrors encryptBytes, but first rejects input of 12 bytes or fewer, which could hold at most
     * an IV with nothing after it.
     */
    public static byte[] decryptBytes(String alias, byte[] data) {
        byte[] empty = new byte[0];
        if (TextUtils.isEmpty(alias) || data == null) {
            AppLog.error(logTag, StringDecoder._se_v1("").intern());
            return empty;
        } else if (!isAvailable()) {
            AppLog.error(logTag, StringDecoder._se_v1("").intern());
            return empty;
        } else if (data.length <= 12) {
            AppLog.error(logTag, StringDecoder._se_v1("").intern());
            return empty;
        } else {
            return decryptWithKey(getCachedKey(alias), data);
        }
    }

    /**
     * Repeats the input checks so that callers holding their own key get the same guards as the
     * alias path.
     */
    public static byte[] decryptWithKey(SecretKey secretKey, byte[] data) {
        byte[] empty = new byte[0];
        if (secretKey == null) {
            AppLog.error(logTag, StringDecoder._se_v1("").intern());
            return empty;
        } else if (data == null) {
            AppLog.error(logTag, StringDecoder._se_v1("").intern());
            return empty;
        } else if (!isAvailable()) {
            AppLog.error(logTag, StringDecoder._se_v1("").intern());
            return empty;
        } else if (data.length <= 12) {
            AppLog.error(logTag, StringDecoder._se_v1("").intern());
            return empty;
        } else {
            // The first 12 bytes hold the IV, the rest is the ciphertext
            byte[] iv = Arrays.copyOf(data, 12);
            try {
                Cipher cipher = Cipher.getInstance(StringDecoder._se_v1("").intern());
                // The 128-bit tag length given here must match what encryption produced. A failed
                // tag check on altered data or a wrong key throws a BadPaddingException subtype,
                // which is logged below and turned into an empty array.
                cipher.init(Cipher.DECRYPT_MODE, secretKey, new GCMParameterSpec(128, iv));
                // Example: a 33-byte input uses bytes 0–11 as the IV and decrypts the 21 bytes
                // from offset 12 through 32.
                return cipher.doFinal(data, 12, data.length - 12);
            } catch (NoSuchAlgorithmException e) {
                AppLog.error(logTag, StringDecoder._se_v1("").intern() + e.getMessage());
                return empty;
            } catch (NoSuchPaddingException e) {
                AppLog.error(logTag, StringDecoder._se_v1("").intern() + e.getMessage());
                return empty;
            } catch (InvalidKeyException e) {
                AppLog.error(logTag, StringDecoder._se_v1("").intern() + e.getMessage());
                return empty;
            } catch (InvalidAlgorithmParameterException e) {
                AppLog.error(logTag, StringDecoder._se_v1("").intern() + e.getMessage());
                return empty;
            } catch (IllegalBlockSizeException e) {
                AppLog.error(logTag, StringDecoder._se_v1("").intern() + e.getMessage());
                return empty;
            } catch (BadPaddingException e) {
                AppLog.error(logTag, StringDecoder._se_v1("").intern() + e.getMessage());
                return empty;
            } catch (Exception e) {
                AppLog.error(logTag, StringDecoder._se_v1("").intern() + e.getMessage());
                return empty;
            }
        }
    }
}
