/*
 * Holds a country's code, description, service list and a map of details by service name. It has
 * setters only.
 */
package com.huawei.hms.framework.network.grs.local.model;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A country of the older route config format: its services' details and its country groups. */
public class CountryInfo {
    /**
     * A ConcurrentHashMap, so a second detail for the same service name replaces the first, and a
     * null name or detail throws NullPointerException.
     */
    private final Map<String, ServiceDetail> details = new ConcurrentHashMap<>(16);
    private String code;
    private String description;
    private List<ServiceInfo> serviceInfos;

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void putDetail(String serviceName, ServiceDetail detail) {
        details.put(serviceName, detail);
    }

    public void setServiceInfos(List<ServiceInfo> serviceInfos) {
        // The list is stored as passed, not copied.
        this.serviceInfos = serviceInfos;
    }
}
