package com.huawei.hms.framework.network.grs.local.model;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A service of the route config: its name, how its country is picked (the description), its own country rules
 * and its addresses per country group. The older format also lists country groups in this form: a key (the
 * group), a URL, a domain and the countries.
 */
public class ServiceInfo extends CountryRule {
    private final Map<String, ServiceDetail> details = new ConcurrentHashMap<>(16);
    private List<CountryRule> countryRules;
    private String url;
    private String domain;

    public List<CountryRule> getCountryRules() {
        return countryRules;
    }

    public void setCountryRules(List<CountryRule> countryRules) {
        this.countryRules = countryRules;
    }

    public void addServiceDetail(String countryGroup, ServiceDetail detail) {
        details.put(countryGroup, detail);
    }

    public ServiceDetail getServiceDetail(String countryGroup) {
        return countryGroup == null ? null : details.get(countryGroup);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setCountryCodes(Set<String> countryCodes) {
        setCountries(countryCodes);
        setCountryGroup(getName());
    }
}
