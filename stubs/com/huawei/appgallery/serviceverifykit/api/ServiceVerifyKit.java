// Stand-in for Huawei's ServiceVerifyKit (not on Maven Central): the component types that
// app.verify.PackageVerifier queries.
package com.huawei.appgallery.serviceverifykit.api;

public final class ServiceVerifyKit {
    private ServiceVerifyKit() {
    }

    public static final class Builder {
        public enum ComponentType {
            ACTIVITY, SERVICE, BROADCAST
        }
    }
}
