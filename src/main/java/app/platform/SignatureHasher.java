/*
 * Hashes a package's signing certificate: getSignatureHash looks up the package with its
 * signatures and digests the only signature's bytes, using a digest from getMessageDigest. It
 * returns null when there is no signatures array, when there is not exactly one signature, or when
 * the algorithm can't be obtained.
 */
package app.platform;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import apkmanager.stringen.v1.StringDecoder;
import app.pkginfo.PackageQuery;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class SignatureHasher {
    public static byte[] getSignatureHash(Context context, String packageName) throws PackageManager.NameNotFoundException {
        PackageInfo packageInfo = new PackageQuery(context).getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        Signature[] signatures = packageInfo.signatures;
        // Only a single-signer package yields a hash.
        if (signatures != null && signatures.length == 1) {
            String algorithm = StringDecoder.decode("").intern();
            MessageDigest digest = getMessageDigest(algorithm);
            if (digest != null) {
                // The digest covers the encoded signature bytes, so the length of the result is
                // fixed by the chosen algorithm.
                return digest.digest(packageInfo.signatures[0].toByteArray());
            }
        }
        return null;
    }

    public static MessageDigest getMessageDigest(String algorithm) {
        // Tries getInstance up to twice and returns null when both attempts throw
        // NoSuchAlgorithmException.
        for (int i = 0; i < 2; i++) {
            try {
                MessageDigest instance = MessageDigest.getInstance(algorithm);
                if (instance != null) {
                    return instance;
                }
            } catch (NoSuchAlgorithmException ignored) {
            }
        }
        return null;
    }
}
