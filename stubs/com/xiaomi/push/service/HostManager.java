// Stand-in for the push SDK's host manager: getHosts gives the push server's hosts, read from the
// setting push.server.hosts (a system property, comma-separated "host" or "host:port"), or null when none is set.
package com.xiaomi.push.service;

import com.xiaomi.push.HostList;

import java.util.ArrayList;
import java.util.List;

public class HostManager {
    private static final HostManager INSTANCE = new HostManager();

    public static HostManager getInstance() {
        return INSTANCE;
    }

    public HostList getHosts() {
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
        return new HostList(hosts);
    }
}
