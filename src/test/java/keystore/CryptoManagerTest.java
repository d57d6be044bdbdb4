package keystore;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

/**
 * The key alias, key-store type and signature algorithm are hidden strings, "" at run time: the key
 * pair is never made (an empty alias) and the JDK has no "" signature, so the signer signs nothing and
 * accepts no signature, logging each failure instead of throwing.
 */
@RunWith(RobolectricTestRunner.class)
public class CryptoManagerTest {

    @Test
    public void signerIsHandedOutOnceAndSignsNothingWithHiddenNames() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        CryptoManager manager = CryptoManager.getInstance(context);
        assertSame(manager, CryptoManager.getInstance(context));
        Signer signer = manager.getSigner();
        assertTrue(signer instanceof KeyStoreSigner);
        assertSame(signer, manager.getSigner());

        assertNull(signer.sign("intent payload"));
        assertNull(signer.getPublicKey());

        KeyPair pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        byte[] data = "intent payload".getBytes(StandardCharsets.UTF_8);
        Signature rsa = Signature.getInstance("SHA256withRSA");
        rsa.initSign(pair.getPrivate());
        rsa.update(data);
        assertFalse(signer.verify(data, pair.getPublic(), rsa.sign()));
    }
}
