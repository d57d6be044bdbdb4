package app.stats;

/** Marks one acquisition of a wake lock while it is held. */
public final class AcquireToken {
    private final boolean flag;
    private final String tag;

    private AcquireToken(boolean flag, String tag) {
        this.flag = flag;
        this.tag = tag;
    }

    public static AcquireToken create(boolean flag, String tag) {
        return new AcquireToken(flag, tag);
    }
}
