package checks;

/** Argument checks of the image pieces. */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T arg) {
        if (arg == null) {
            throw new NullPointerException();
        }
        return arg;
    }
}
