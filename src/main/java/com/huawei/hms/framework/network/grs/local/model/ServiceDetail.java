/*
 * Holds one service's name, country group and key-to-address map as a plain mutable bean; each
 * getter returns the reference its setter stored.
 */
package com.huawei.hms.framework.network.grs.local.model;

import java.util.Map;

/** A service's addresses (key to URL) for one country group. */
public class ServiceDetail {
    private String name;
    private String countryGroup;
    private Map<String, String> addresses;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCountryGroup() {
        return countryGroup;
    }

    public void setCountryGroup(String countryGroup) {
        this.countryGroup = countryGroup;
    }

    public Map<String, String> getAddresses() {
        return addresses;
    }

    public void setAddresses(Map<String, String> addresses) {
        this.addresses = addresses;
    }

    /**
     * Another way into the same field: it calls setAddresses, so whichever of the two setters runs
     * last decides the map.
     */
    public void setParams(Map<String, String> params) {
        setAddresses(params);
    }
}
