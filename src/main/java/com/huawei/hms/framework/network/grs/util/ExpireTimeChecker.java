/*
 * Decides whether an absolute expiry time, in wall-clock milliseconds, has passed. The second
 * overload also requires the time to stay valid for an extra margin. A null time counts as expired
 * in both overloads.
 */
package com.huawei.hms.framework.network.grs.util;

import apkmanager.stringen.v1.StringDecoder;

import com.huawei.hms.framework.common.Logger;

public class ExpireTimeChecker {
    private static final String TAG = "";

    public static boolean isExpired(Long expireTime) {
        if (expireTime == null) {
            Logger.v(TAG, StringDecoder
                    ._se_v1("")
                    .intern());
            return true;
        }
        try {
            long nowTime = System.currentTimeMillis();
            // A time equal to now still counts as valid. For example, expireTime 1000 with now
            // 1000 gives 0 >= 0, so the result is false.
            if (expireTime - nowTime >= 0) {
                Logger.v(TAG, StringDecoder
                        ._se_v1("")
                        .intern());
                return false;
            }
            Logger.v(TAG, StringDecoder
                    ._se_v1("")
                    .intern());
            return true;
        } catch (NumberFormatException e) {
            Logger.v(TAG, StringDecoder
                    ._se_v1("")
                    .intern());
            return true;
        }
    }

    public static boolean isExpired(Long expireTime, long ttlMsecs) {
        if (expireTime == null) {
            Logger.v(TAG, StringDecoder
                    ._se_v1("")
                    .intern());
            return true;
        }
        try {
            long nowTime = System.currentTimeMillis();
            // The margin moves "now" forward. With expireTime 10000, now 4000 and ttl 5000, the
            // difference is 1000, which is not expired. With a ttl of 7000 it is -1000, which is
            // expired.
            if (expireTime - (nowTime + ttlMsecs) >= 0) {
                Logger.v(TAG, StringDecoder
                        ._se_v1("")
                        .intern());
                return false;
            }
            return true;
        } catch (NumberFormatException e) {
            Logger.v(TAG, StringDecoder
                    ._se_v1("")
                    .intern());
            return true;
        }
    }
}
