/*
 * Keeps a process-wide static map from key to entries, each holding a start timestamp and an
 * allowed duration. Callers store entries with putEntry, fetch them with getEntry, and test
 * freshness with isValid. Nothing here removes entries, so stale ones remain until the same key is
 * overwritten. ConcurrentHashMap allows concurrent access without locking but throws on null keys
 * or values.
 */
package com.huawei.hms.framework.network.grs.util;

import android.os.SystemClock;

import apkmanager.stringen.v1.StringDecoder;

import com.huawei.hms.framework.common.Logger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ExpiringCache {

    private static final Map<String, ExpiryEntry> ENTRIES = new ConcurrentHashMap<String, ExpiryEntry>(
            16);

    public static ExpiryEntry getEntry(String key) {
        String tag = StringDecoder
                ._se_v1("")
                .intern();
        String logInfo = StringDecoder
                ._se_v1("")
                .intern();
        Logger.v(tag, logInfo + ENTRIES.size());
        // Returns null when the key is absent, so callers must check before calling isValid.
        ExpiryEntry entry = ENTRIES.get(key);
        logInfo = StringDecoder
                ._se_v1("")
                .intern();
        Logger.v(tag, logInfo + ENTRIES.size());
        return entry;
    }

    public static void putEntry(String key, ExpiryEntry value) {
        String tag = StringDecoder
                ._se_v1("")
                .intern();
        String logInfo = StringDecoder
                ._se_v1("")
                .intern();
        Logger.v(tag, logInfo + ENTRIES.size());
        ENTRIES.put(key, value);
        logInfo = StringDecoder
                ._se_v1("")
                .intern();
        Logger.v(tag, logInfo + ENTRIES.size());
    }

    public static class ExpiryEntry {

        private final long duration;

        private final long timestamp;

        /**
         * The timestamp has to come from SystemClock.elapsedRealtime, because isValid subtracts it
         * from that clock.
         */
        public ExpiryEntry(long duration, long timestamp) {
            this.duration = duration;
            this.timestamp = timestamp;
        }

        // True while no more than the duration has passed since the timestamp.
        public boolean isValid() {
            // With timestamp 5000 and duration 3000, the entry stays valid up to and including
            // elapsedRealtime 8000.
            return (SystemClock.elapsedRealtime()
                    - timestamp) <= duration;
        }

    }

}
