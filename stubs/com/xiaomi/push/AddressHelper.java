// Stand-in for the push SDK's address helper: the socket address of a host spec "host" or
// "host:port", the given port being the default.
package com.xiaomi.push;

import java.net.InetSocketAddress;

public class AddressHelper {
    public static InetSocketAddress toSocketAddress(String host, int port) {
        int colon = host.lastIndexOf(':');
        if (colon > 0 && host.indexOf(':') == colon) {
            try {
                return new InetSocketAddress(host.substring(0, colon), Integer.parseInt(host.substring(colon + 1)));
            } catch (NumberFormatException ignored) {
            }
        }
        return new InetSocketAddress(host, port);
    }
}
