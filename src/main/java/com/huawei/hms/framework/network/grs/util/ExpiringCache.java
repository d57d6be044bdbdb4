/*
 * Keeps entries by key in one static map shared by the whole process, each entry holding a
 * duration and a start timestamp. Callers get and put entries directly; nothing here removes one,
 * so a stale entry stays until its key is put again, and callers must check isValid themselves.
 */
package com.huawei.hms.framework.network.grs.util;

import android.os.SystemClock;

import apkmanager.stringen.v1.StringDecoder;

import com.huawei.hms.framework.common.Logger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ExpiringCache {

    /**
     * A ConcurrentHashMap, so threads may get and put at the same time; a null key or value
     * throws.
     */
    private static final Map<String, ExpiryEntry> a = new ConcurrentHashMap<String, ExpiryEntry>(
            16);

    public static ExpiryEntry getEntry(String key) {
        String tag = StringDecoder
                ._se_v1("")
                .intern();
        String logInfo = StringDecoder
                ._se_v1("")
                .intern();
        Logger.v(tag, logInfo + a.size());
        ExpiryEntry entry = a.get(key);
        logInfo = StringDecoder
                ._se_v1("")
                .intern();
        Logger.v(tag, logInfo + a.size());
        return entry;
    }

    public static void putEntry(String key, ExpiryEntry value) {
        String tag = StringDecoder
                ._se_v1("")
                .intern();
        String logInfo = StringDecoder
                ._se_v1("")
                .intern();
        Logger.v(tag, logInfo + a.size());
        a.put(key, value);
        logInfo = StringDecoder
                ._se_v1("")
                .intern();
        Logger.v(tag, logInfo + a.size());
    }

    public static class ExpiryEntry {

        private final long a;

        private final long b;

        /**
         * Both values are compared with SystemClock.elapsedRealtime, so the timestamp must be
         * taken from that clock in milliseconds.
         */
        public ExpiryEntry(long duration, long timestamp) {
            a = duration;
            b = timestamp;
        }

        // True while no more than the duration has passed since the timestamp.
        public boolean isValid() {
            // Example: timestamp 10000 and duration 5000 stay valid up to elapsed time 15000
            // inclusive.
            return (SystemClock.elapsedRealtime()
                    - b) <= a;
        }

    }

}
