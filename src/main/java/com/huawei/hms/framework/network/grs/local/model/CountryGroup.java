package com.huawei.hms.framework.network.grs.local.model;

import java.util.Set;

/** A country group as the app config writes it: an id and the countries it holds. */
public class CountryGroup extends CountryRule {
    public void setId(String id) {
        setCountryGroup(id);
    }

    public void setServiceNames(Set<String> countries) {
        setCountries(countries);
    }
}
