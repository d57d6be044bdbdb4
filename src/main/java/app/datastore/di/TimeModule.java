package app.datastore.di;

import android.os.SystemClock;

/** The clocks that EventClockFactory and UptimeClockFactory provide. */
public final class TimeModule {
    private TimeModule() {
    }

    /** Wall time. */
    static Clock eventClock() {
        return System::currentTimeMillis;
    }

    /** Time since boot, which no clock change moves. */
    static Clock uptimeClock() {
        return SystemClock::elapsedRealtime;
    }
}
