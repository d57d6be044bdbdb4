package com.huawei.hms.framework.network.grs.report;

import java.util.List;

/**
 * The GRS server config: the server domains, the URL format of the first (v1) request with the app name in its
 * path, the path of the second (v2) request, and the overall timeout in seconds.
 */
public class GrsCacheEntry {
    private List<String> domains;
    private String uriFormat;
    private String uriExtension;
    private int timeout;

    public void setServices(List<String> domains) {
        this.domains = domains;
    }

    public void setCacheServers(String uriFormat) {
        this.uriFormat = uriFormat;
    }

    public void setCacheResult(String uriExtension) {
        this.uriExtension = uriExtension;
    }

    public void setInterval(int timeout) {
        this.timeout = timeout;
    }

    public List<String> getDomains() {
        return domains;
    }

    public String getUriFormat() {
        return uriFormat;
    }

    public String getUriExtension() {
        return uriExtension;
    }

    public int getTimeout() {
        return timeout;
    }
}
