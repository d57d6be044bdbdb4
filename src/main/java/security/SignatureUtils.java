/*
 * Checks certificates for package verification. It parses a PEM chain, checks each link of the
 * chain up to a root read from the app's assets, and compares an issuer, a SHA-256 fingerprint or
 * a message signature against expected values. Apart from checkIssuer, the methods catch their
 * exceptions and report failure as false, null or an empty list, so callers see a failed result
 * rather than an exception.
 */
package security;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

/**
 * Certificate checks of the package verification: a PEM chain from meta-data (leaf first),
 * checked up to the root certificate that the app ships as an asset.
 */
public final class SignatureUtils {
    static final String ROOT_CERTIFICATE_ASSET = "verify_root.pem";

    private SignatureUtils() {
    }

    public static List<X509Certificate> parseCertificates(String certChain) {
        List<X509Certificate> result = new ArrayList<X509Certificate>();
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            for (Certificate cert : factory.generateCertificates(
                    new ByteArrayInputStream(certChain.getBytes(StandardCharsets.UTF_8)))) {
                result.add((X509Certificate) cert);
            }
        } catch (Exception e) {
            // A parse error drops any certificates already read, so the caller gets the whole
            // chain or nothing.
            result.clear();
        }
        return result;
    }

    /** Each certificate is valid and signed by the next one; the last one by the root. */
    public static boolean verifyCertificateChain(X509Certificate root, List<X509Certificate> chain) {
        // An empty chain fails instead of passing with nothing checked.
        if (root == null || chain.isEmpty()) {
            return false;
        }
        try {
            for (int i = 0; i < chain.size(); i++) {
                X509Certificate cert = chain.get(i);
                // With [leaf, intermediate], the leaf is verified with the intermediate's key and
                // the intermediate with the root's key.
                X509Certificate issuer = i + 1 < chain.size() ? chain.get(i + 1) : root;
                // An expired or not-yet-valid certificate throws, which ends the loop with false.
                cert.checkValidity();
                cert.verify(issuer.getPublicKey());
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static X509Certificate loadRootCertificate(Context context) {
        try (InputStream in = context.getAssets().open(ROOT_CERTIFICATE_ASSET)) {
            return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean checkIssuer(X509Certificate cert, String expectedIssuer) {
        // A null expectation fails; the issuer is compared as the full string that getName
        // returns.
        return expectedIssuer != null && expectedIssuer.equals(cert.getIssuerX500Principal().getName());
    }

    /** The SHA-256 fingerprint of the certificate, in hex, matches the expected one. */
    public static boolean checkFingerprint(X509Certificate cert, String expectedFingerprint) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(cert.getEncoded());
            // The hex is upper case but compared ignoring case, so an expected fingerprint matches
            // in either case; a null expectation gives false.
            return DigestEncoder.encode(digest, true).equalsIgnoreCase(expectedFingerprint);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean checkSignature(X509Certificate cert, byte[] message, byte[] signature) {
        if (message == null || signature == null) {
            return false;
        }
        try {
            String keyAlgorithm = cert.getPublicKey().getAlgorithm();
            // An RSA key gives SHA256withRSA; an EC key needs the ECDSA name instead, giving
            // SHA256withECDSA.
            Signature verifier = Signature.getInstance("SHA256with" + ("EC".equals(keyAlgorithm) ? "ECDSA" : keyAlgorithm));
            verifier.initVerify(cert.getPublicKey());
            verifier.update(message);
            return verifier.verify(signature);
        } catch (Exception e) {
            return false;
        }
    }
}
