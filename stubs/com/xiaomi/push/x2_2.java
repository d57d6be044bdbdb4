// Stand-in for the push SDK's host fallback list (obfuscated name x2_2): y is the number of hosts, o the hosts.
package com.xiaomi.push;

import java.util.ArrayList;
import java.util.List;

public class x2_2 {
    private final List<String> hosts;

    public x2_2(List<String> hosts) {
        this.hosts = new ArrayList<>(hosts);
    }

    public int y() {
        return this.hosts.size();
    }

    public List<String> o() {
        return this.hosts;
    }
}
