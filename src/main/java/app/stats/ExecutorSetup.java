package app.stats;

/** Called once before the shared wake lock scheduler is made; the default thread factory needs no set-up. */
public final class ExecutorSetup {
    private ExecutorSetup() {
    }

    public static void prepare() {
    }
}
