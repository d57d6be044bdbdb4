package com.huawei.updatesdk.core.verify;

import com.huawei.updatesdk.logging.TaggedLog;
import com.huawei.updatesdk.cache.strings.ByteBuilder;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;

/** Digest (upper-case hex) of a list of names taken in order; null when the algorithm is unknown. */
public final class ListDigest {
    private ListDigest() {
    }

    public static String digest(List<String> names, String algorithm) {
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            for (String name : names) {
                digest.update(name.getBytes(StandardCharsets.UTF_8));
            }
            return ByteBuilder.toHex(digest.digest());
        } catch (Exception e) {
            TaggedLog.error("", "", e);
            return null;
        }
    }
}
