/*
 * Renders digest bytes as hex, two digits a byte, in the case the caller asks for.
 */
package security;

/** Hex text of a digest. */
public final class DigestEncoder {
    private DigestEncoder() {
    }

    public static String encode(byte[] digest, boolean upperCase) {
        StringBuilder sb = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            // The mask prints the byte -1 as ff, not as a sign-extended negative value.
            sb.append(String.format(upperCase ? "%02X" : "%02x", b & 0xff));
        }
        return sb.toString();
    }
}
