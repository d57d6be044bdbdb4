// Stand-in for the push SDK's host manager (obfuscated name p_2): c gives the push server's hosts, read from the
// setting push.server.hosts (a system property, comma-separated "host" or "host:port"), or null when none is set.
package com.xiaomi.push.service;

import com.xiaomi.push.x2_2;

import java.util.ArrayList;
import java.util.List;

public class p_2 {
    private static final p_2 INSTANCE = new p_2();

    public static p_2 f() {
        return INSTANCE;
    }

    public x2_2 c() {
        String setting = System.getProperty("push.server.hosts");
        if (setting == null || setting.trim().isEmpty()) {
            return null;
        }
        List<String> hosts = new ArrayList<>();
        for (String host : setting.split(",")) {
            if (!host.trim().isEmpty()) {
                hosts.add(host.trim());
            }
        }
        return new x2_2(hosts);
    }
}
