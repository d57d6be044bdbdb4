package taskapi;

import java.util.concurrent.Executor;

public final class Executors2 {
    private static final Executor DIRECT = Runnable::run;

    private Executors2() {
    }

    /** Runs each command at once on the calling thread. */
    public static Executor directExecutor() {
        return DIRECT;
    }
}
