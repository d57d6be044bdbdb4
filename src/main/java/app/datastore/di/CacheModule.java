package app.datastore.di;

import android.os.SystemClock;

/** The clocks that ConfigStoreProvider and DataStoreProvider provide. */
public final class CacheModule {
    private CacheModule() {
    }

    /** Wall time. */
    static DataStore config() {
        return System::currentTimeMillis;
    }

    /** Time since boot, which no clock change moves. */
    static DataStore cache() {
        return SystemClock::elapsedRealtime;
    }
}
