/*
 * Wraps any non-null object as a key whose equality, hash and digest input all come from that
 * object.
 */
package app.key;

import apkmanager.stringen.v1.StringDecoder;

import java.security.MessageDigest;

import checks.Preconditions;
import load.Key;

public final class ObjectKey implements Key {
    private final Object object;

    public ObjectKey(Object object) {
        // Null is rejected here, so the other methods use the object without checking it.
        this.object = Preconditions.checkNotNull(object);
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // The digest is fed the object's toString bytes in CHARSET, while equals and hashCode rely
        // on the object's own equals and hashCode.
        messageDigest.update(object.toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "" + StringDecoder._se_v1("").intern() + object + "";
    }
}
