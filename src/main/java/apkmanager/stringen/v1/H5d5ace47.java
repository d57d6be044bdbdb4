package apkmanager.stringen.v1;

/** Hands back each hidden string as it is given; it decodes nothing. */
public final class H5d5ace47 {
    private H5d5ace47() {
    }

    public static String _se_v1(String s) {
        return s;
    }
}
