package com.huawei.hms.framework.network.grs.h;

import android.os.SystemClock;

import apkmanager.stringen.v1.StringDecoder;

import com.huawei.hms.framework.common.Logger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class d_2 {

    private static final Map<String, a_2> a = new ConcurrentHashMap<String, a_2>(
            16);

    public static a_2 a(String key) {
        String tag = StringDecoder
                ._se_v1("")
                .intern();
        String logInfo = StringDecoder
                ._se_v1("")
                .intern();
        Logger.v(tag, logInfo + a.size());
        a_2 entry = a.get(key);
        logInfo = StringDecoder
                ._se_v1("")
                .intern();
        Logger.v(tag, logInfo + a.size());
        return entry;
    }

    public static void a(String key, a_2 value) {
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

    public static class a_2 {

        private final long a;

        private final long b;

        public a_2(long duration, long timestamp) {
            a = duration;
            b = timestamp;
        }

        // True while no more than the duration has passed since the timestamp.
        public boolean a() {
            return (SystemClock.elapsedRealtime()
                    - b) <= a;
        }

    }

}
