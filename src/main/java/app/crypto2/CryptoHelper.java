/*
 * Decrypts Base64 text with either DES, through DesCipher and a key built by loadKey, or AES,
 * through AESEncrypt, choosing which to try first from a remembered mode. decrypt takes the mode
 * from the static field, reading CryptoPrefs while the field is empty, then calls one of two
 * fallback routines. Each routine tries its first cipher and, if that throws or returns an empty
 * string, tries the other. It then records a new mode in both cipherMode and CryptoPrefs, which
 * steers the next decrypt call.
 */
package app.crypto2;

import android.text.TextUtils;

import apkmanager.stringen.v1.StringDecoder;

import com.heytap.msp.push.encrypt.AESEncrypt;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import s8.StringCodec;

public abstract class CryptoHelper {

    /**
     * Cached key text; while it is empty, loadKey decodes the key and stores it here, so later
     * calls skip the decoding.
     */
    public static String key = "";

    /**
     * Null or empty until decrypt loads it from CryptoPrefs or a fallback path assigns it.
     */
    public static String cipherMode;

    private static String loadKey() {
        if (TextUtils.isEmpty(key)) {
            byte[] decoded = StringCodec.decode(StringDecoder._se_v1("").intern());
            key = new String(decoded);
        }
        // The swap runs in place on the new array from getBytes, so key itself is unchanged; bytes
        // {a,b,c,d,e} become {b,a,d,c,e}.
        byte[] keyBytes = swapBytePairs(toBytes(key));

        return keyBytes != null ? new String(keyBytes, Charset.forName(StringDecoder._se_v1("").intern())) : "";
    }

    /**
     * Never returns null: null input and an unsupported charset both give an empty array, which
     * swapBytePairs leaves as it is.
     */
    public static byte[] toBytes(String str) {
        byte[] result = new byte[0];
        if (str == null) {
            return result;
        }

        try {
            result = str.getBytes(StringDecoder._se_v1("").intern());
        } catch (UnsupportedEncodingException e) {
            // falls back to the empty array
        }

        return result;
    }

    public static byte[] swapBytePairs(byte[] source) {
        // Odd lengths skip the last byte so i + 1 stays in bounds; length 5 gives size 4, which
        // swaps pairs 0-1 and 2-3 and leaves index 4. A null array throws at .length.
        final int size = source.length % 2 == 0 ? source.length : source.length - 1;
        for (int i = 0; i < size; i = i + 2) {
            byte b0 = source[i];
            byte b1 = source[i + 1];

            source[i] = b1;
            source[i + 1] = b0;
        }
        return source;
    }

    // Tries DES first; on failure or empty result falls back to AES and remembers that mode.
    public static String decryptDesFirst(String data) {
        // Null or empty input returns an empty string without trying either cipher or changing the
        // mode.
        String ret = "";

        if (!TextUtils.isEmpty(data)) {
            boolean succeeded;

            try {
                ret = DesCipher.decryptDes(data, loadKey());
                succeeded = true;
                DebugLog.debug(StringDecoder._se_v1("").intern() + ret);
            } catch (Exception e) {
                succeeded = false;
                DebugLog.debug(StringDecoder._se_v1("").intern() + e.toString());
            }

            // An empty DES result counts as a failure, just like an exception.
            boolean decrypted = succeeded && !TextUtils.isEmpty(ret);
            if (!decrypted) {
                try {
                    ret = AESEncrypt.decrypt(StringDecoder._se_v1("").intern(), data);
                    // The mode is recorded only when AES returns without throwing; if both ciphers
                    // fail, the method returns an empty string and the mode stays as it was.
                    cipherMode = StringDecoder._se_v1("").intern();
                    CryptoPrefs.getInstance().setCipherMode(cipherMode);
                    DebugLog.debug(StringDecoder._se_v1("").intern() + ret);
                } catch (Exception e) {
                    DebugLog.debug(StringDecoder._se_v1("").intern() + e.toString());
                }
            }
        }

        return ret;
    }

    // Tries AES first; on failure or empty result falls back to DES and remembers that mode.
    public static String decryptAesFirst(String data) {
        String ret = "";

        if (!TextUtils.isEmpty(data)) {
            boolean succeeded;

            try {
                ret = AESEncrypt.decrypt(StringDecoder._se_v1("").intern(), data);
                succeeded = true;
                DebugLog.debug(StringDecoder._se_v1("").intern() + ret);
            } catch (Exception e) {
                DebugLog.debug(StringDecoder._se_v1("").intern() + e.toString());
                succeeded = false;
            }
            boolean decrypted = succeeded && !TextUtils.isEmpty(ret);

            if (!decrypted) {
                try {
                    ret = DesCipher.decryptDes(data, loadKey());
                    // Mirrors decryptDesFirst with the ciphers swapped: the mode is stored only
                    // when DES returns without throwing.
                    cipherMode = StringDecoder._se_v1("").intern();
                    CryptoPrefs.getInstance().setCipherMode(cipherMode);
                    DebugLog.debug(StringDecoder._se_v1("").intern() + ret);
                } catch (Exception e) {
                    DebugLog.debug(StringDecoder._se_v1("").intern() + e.toString());
                }
            }
        }

        return ret;
    }

    public static String decrypt(String data) {
        DebugLog.debug(StringDecoder._se_v1("").intern() + data);
        String ret;
        // CryptoPrefs is consulted only while the field is empty; after that the in-memory value
        // is used.
        if (TextUtils.isEmpty(cipherMode)) {
            cipherMode = CryptoPrefs.getInstance().getCipherMode();
        }

        // Only an exact match with this decoded value selects the DES-first order; every other
        // mode, null included, goes AES-first.
        if (StringDecoder._se_v1("").intern().equals(cipherMode)) {
            DebugLog.debug(StringDecoder._se_v1("").intern());
            ret = decryptDesFirst(data);
        } else {
            DebugLog.debug(StringDecoder._se_v1("").intern());
            ret = decryptAesFirst(data);
        }

        return ret;
    }

}
