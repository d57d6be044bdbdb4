package com.huawei.updatesdk.a.a.d;

import com.huawei.updatesdk.cache.strings.ByteBuilder;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;

/** Digest (upper-case hex) of a list of names taken in order; null when the algorithm is unknown. */
public final class e_2 {
    private e_2() {
    }

    public static String a(List<String> names, String algorithm) {
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            for (String name : names) {
                digest.update(name.getBytes(StandardCharsets.UTF_8));
            }
            return ByteBuilder.toHex(digest.digest());
        } catch (Exception e) {
            com.huawei.updatesdk.a.a.a_2.a("", "", e);
            return null;
        }
    }
}
