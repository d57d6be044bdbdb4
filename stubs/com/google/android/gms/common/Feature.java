// Stand-in for Play services' Feature: a named, versioned capability of a service API.
package com.google.android.gms.common;

public class Feature {
    private final String name;
    private final long version;

    public Feature(String name, long version) {
        this.name = name;
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public long getVersion() {
        return version;
    }
}
