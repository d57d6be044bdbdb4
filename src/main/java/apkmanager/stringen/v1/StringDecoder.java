package apkmanager.stringen.v1;

/** Hands back each hidden string as it is given; it decodes nothing. */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String s) {
        return s;
    }

    public static String _se_v1(String s) {
        return s;
    }

    public static String decrypt(String s) {
        return s;
    }
}
