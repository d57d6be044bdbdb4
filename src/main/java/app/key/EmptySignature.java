package app.key;

import apkmanager.stringen.v1.StringDecoder;

import java.security.MessageDigest;

import load.Key;

/**
 * <p>Signature object that doesn't add any uniquely identifying data to the key. Note - this signature has no state.</p>
 *
 */
public final class EmptySignature implements Key {
    private static final EmptySignature INSTANCE = new EmptySignature();

    private EmptySignature() { }

    public static EmptySignature getInstance() {
        return INSTANCE;
    }

    @Override public void updateDigest(MessageDigest md) {
        // Do nothing
    }

    @Override
    public String toString() {
        return "" + StringDecoder._se_v1("").intern();
    }
}
