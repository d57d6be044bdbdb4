/*
 * Gives one shared Clock over the system's two clocks: wall-clock time, which can be changed, and
 * elapsed time since boot, which keeps counting through sleep.
 */
package app.platform;

import android.os.SystemClock;

/** The system's clocks. */
public final class DefaultClock implements Clock {
    private static final DefaultClock INSTANCE = new DefaultClock();

    private DefaultClock() {
    }

    public static Clock getInstance() {
        return INSTANCE;
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
