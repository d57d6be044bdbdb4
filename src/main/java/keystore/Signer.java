package keystore;

import java.security.PublicKey;

/** Signs text with a kept private key and checks signatures against a public key. */
public interface Signer {
    String sign(String payload);

    PublicKey getPublicKey();

    boolean verify(byte[] rawSignature, PublicKey publicKey, byte[] signature);
}
