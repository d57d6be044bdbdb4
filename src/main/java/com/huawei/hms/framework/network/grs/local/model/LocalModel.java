/*
 * Holds a config's app name, version and expiry, with services keyed by name and countries keyed
 * by code in concurrent maps.
 */
package com.huawei.hms.framework.network.grs.local.model;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** What a local route config holds: the app's name, the config's version and expiry, its services and countries. */
public class LocalModel {
    private final Map<String, ServiceInfo> services = new ConcurrentHashMap<>(16);
    private final Map<String, CountryInfo> countries = new ConcurrentHashMap<>(16);
    private String appName;
    private String version;
    private long expire;

    public ServiceInfo getService(String name) {
        // A null name returns null at once, since ConcurrentHashMap.get throws on a null key.
        return name == null ? null : services.get(name);
    }

    public void addService(String name, ServiceInfo service) {
        // A repeated name replaces the earlier service. A null name or service throws
        // NullPointerException.
        services.put(name, service);
    }

    public void putCountry(String code, CountryInfo country) {
        // A repeated code replaces the earlier country, and null throws as in addService.
        countries.put(code, country);
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }
}
