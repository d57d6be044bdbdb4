// Stand-in for the push SDK's host fallback list: size is the number of hosts, getHosts the hosts.
package com.xiaomi.push;

import java.util.ArrayList;
import java.util.List;

public class HostList {
    private final List<String> hosts;

    public HostList(List<String> hosts) {
        this.hosts = new ArrayList<>(hosts);
    }

    public int size() {
        return this.hosts.size();
    }

    public List<String> getHosts() {
        return this.hosts;
    }
}
