package app.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The cipher names, charset and key-store type are hidden strings, "" at run time, and the JDK
 * refuses an empty transformation, charset or provider before it asks any provider: every call
 * ends in the code's error branch, which logs and hands back an empty result.
 */
@RunWith(RobolectricTestRunner.class)
public class KeystoreCipherTest {

    private static SecretKey aesKey() {
        byte[] raw = new byte[32];
        new SecureRandom().nextBytes(raw);
        return new SecretKeySpec(raw, "AES");
    }

    @Test
    public void encryptAndDecryptWithHiddenNamesGiveEmptyResults() throws Exception {
        byte[] text = "hello".getBytes(StandardCharsets.UTF_8);
        assertEquals("", KeystoreCipher.encryptString("alias", "hello"));
        assertEquals(0, KeystoreCipher.encryptBytes("alias", text).length);

        SecretKey key = aesKey();
        assertEquals(0, KeystoreCipher.encryptWithKey(key, text).length);

        // A payload in the code's own layout (12-byte IV, then GCM ciphertext with a 128-bit tag)
        byte[] iv = new byte[12];
        Cipher gcm = Cipher.getInstance("AES/GCM/NoPadding");
        gcm.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
        byte[] sealed = gcm.doFinal(text);
        byte[] payload = new byte[12 + sealed.length];
        System.arraycopy(sealed, 0, payload, 12, sealed.length);
        assertEquals(0, KeystoreCipher.decryptWithKey(key, payload).length);
        assertEquals(0, KeystoreCipher.decryptBytes("alias", payload).length);

        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.type == Log.ERROR));
    }

    @Test
    public void missingOrShortInputIsRefusedEmpty() {
        SecretKey key = aesKey();
        assertEquals("", KeystoreCipher.encryptString("", "hello"));
        assertEquals("", KeystoreCipher.encryptString("alias", ""));
        assertEquals("", KeystoreCipher.decryptString(null, "aGVsbG8="));
        assertEquals("", KeystoreCipher.decryptString("alias", "aGVsbG8gd29ybGQsIGhlbGxv"));
        assertEquals(0, KeystoreCipher.encryptBytes(null, new byte[4]).length);
        assertEquals(0, KeystoreCipher.encryptBytes("alias", null).length);
        assertEquals(0, KeystoreCipher.encryptWithKey(null, new byte[4]).length);
        assertEquals(0, KeystoreCipher.encryptWithKey(key, null).length);
        assertEquals(0, KeystoreCipher.decryptBytes("alias", new byte[12]).length);
        assertEquals(0, KeystoreCipher.decryptWithKey(key, new byte[12]).length);
        assertEquals(0, KeystoreCipher.decryptWithKey(null, new byte[40]).length);
    }
}
