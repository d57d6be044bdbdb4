/*
 * Holds a group id, name, description and set of country codes through plain getters and setters.
 * CountryGroup maps its id and country set onto countryGroup and countries.
 */
package com.huawei.hms.framework.network.grs.local.model;

import java.util.Set;

/** A group of countries that share one set of service addresses. */
public class CountryRule {
    private String countryGroup;
    private String name;
    private String description;
    private Set<String> countries;

    public String getCountryGroup() {
        return countryGroup;
    }

    public void setCountryGroup(String countryGroup) {
        this.countryGroup = countryGroup;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Set<String> getCountries() {
        return countries;
    }

    /**
     * The set is stored as passed, not copied, so later changes to it show through getCountries.
     */
    public void setCountries(Set<String> countries) {
        this.countries = countries;
    }
}
