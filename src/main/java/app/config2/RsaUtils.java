/*
 * Verifies signatures against a public key and converts public keys between Base64 X.509 text and
 * key objects. decodePublicKey and encodePublicKey both use NO_WRAP Base64 over the X.509
 * encoding, so a key encoded here decodes back to an equivalent key.
 */
package app.config2;

import android.util.Base64;

import apkmanager.stringen.v1.StringDecoder;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public abstract class RsaUtils {
    /**
     * Used only for KeyFactory; the signature algorithm in verifySignature is chosen separately.
     */
    private static String algorithm = "RSA";

    /**
     * A signature that does not match returns false, while a malformed one can throw
     * SignatureException instead.
     */
    public static boolean verifySignature(byte[] data, PublicKey publicKey, byte[] signature) throws InvalidKeyException, NoSuchAlgorithmException, SignatureException {
        Signature verifier = Signature.getInstance(StringDecoder._se_v1("").intern());
        verifier.initVerify(publicKey);
        verifier.update(data);
        return verifier.verify(signature);
    }

    /**
     * The three listed failures are rethrown as a plain Exception without the original cause, and
     * a null input takes the NullPointerException path. Malformed Base64 throws
     * IllegalArgumentException, which is not caught and propagates as is.
     */
    public static PublicKey decodePublicKey(String encodedKey) throws Exception {
        try {
            byte[] keyBytes = Base64.decode(encodedKey, Base64.NO_WRAP);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
            return keyFactory.generatePublic(keySpec);
        } catch (NoSuchAlgorithmException e) {
            throw new Exception(StringDecoder._se_v1("").intern());
        } catch (InvalidKeySpecException e) {
            throw new Exception(StringDecoder._se_v1("").intern());
        } catch (NullPointerException e) {
            throw new Exception(StringDecoder._se_v1("").intern());
        }
    }

    public static String encodePublicKey(Key key) {
        return Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP);
    }
}
