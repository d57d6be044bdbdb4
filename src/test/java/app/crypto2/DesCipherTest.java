/*
 * Checks that DES decryption refuses a well-formed payload because its transformation string is
 * empty at run time. Also checks that the DebugLog switch drops every level while off and logs
 * again once turned back on.
 */
package app.crypto2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.Base64;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

@RunWith(RobolectricTestRunner.class)
public class DesCipherTest {

    /** The transformation is a hidden string, "" at run time, which the JDK refuses. */
    @Test
    public void desPayloadIsRefusedForTheHiddenTransformation() throws Exception {
        byte[] keyBytes = "8bytekey".getBytes(StandardCharsets.UTF_8);
        // Builds a valid DES/ECB/PKCS5Padding ciphertext and a Base64 key, so the empty
        // transformation is the only thing that can fail.
        SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(keyBytes));
        Cipher des = Cipher.getInstance("DES/ECB/PKCS5Padding");
        des.init(Cipher.ENCRYPT_MODE, key);
        String data = Base64.encodeToString(des.doFinal("payload".getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
        String srcKey = Base64.encodeToString(keyBytes, Base64.DEFAULT);

        // The NoSuchAlgorithmException from looking up the transformation reaches the caller
        // instead of being caught.
        assertThrows(NoSuchAlgorithmException.class, () -> DesCipher.decryptDes(data, srcKey));
    }

    @Test
    public void debugLogSwitchSilencesAllLevels() {
        try {
            // Clears the shared log, so the counts below start from zero.
            ShadowLog.clear();
            DebugLog.debug("d1");
            DebugLog.error("e1");
            DebugLog.errorWithTag("tag", "e2");
            // Three calls give three entries: the first is at DEBUG level and the third carries
            // the given tag.
            assertEquals(3, ShadowLog.getLogs().size());
            assertEquals(Log.DEBUG, ShadowLog.getLogs().get(0).type);
            assertEquals("tag", ShadowLog.getLogs().get(2).tag);

            DebugLog.setEnabled(false);
            DebugLog.debug("d2");
            DebugLog.error("e3");
            DebugLog.errorWithTag("tag", "e4");
            // While disabled, none of the three methods adds an entry.
            assertEquals(3, ShadowLog.getLogs().size());

            DebugLog.setEnabled(true);
            DebugLog.error("e5");
            // The new entry is at index 3; it is matched with endsWith, so the message may carry
            // text before e5.
            assertTrue(ShadowLog.getLogs().get(3).msg.endsWith("e5"));
        } finally {
            // The switch is static and shared, so it is switched back on even when an assertion
            // fails.
            DebugLog.setEnabled(true);
        }
    }
}
