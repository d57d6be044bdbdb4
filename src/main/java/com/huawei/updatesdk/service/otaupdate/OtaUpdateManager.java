package com.huawei.updatesdk.service.otaupdate;

import com.huawei.updatesdk.serveraddress.ProviderFactory;

/**
 * The update SDK's shared state: the store app's package (as the remote-verify provider finds it) and the
 * value fetched from the store app, which the server address uses as its GRS country.
 */
public final class OtaUpdateManager {
    private static final OtaUpdateManager INSTANCE = new OtaUpdateManager();

    private volatile String cachedServerUrl;

    private OtaUpdateManager() {
    }

    public static OtaUpdateManager getInstance() {
        return INSTANCE;
    }

    public String getAppPackageName() {
        return ProviderFactory.getProvider(false).getAppPackageName();
    }

    public String getCachedServerUrl() {
        return cachedServerUrl;
    }

    public void setCachedServerUrl(String cachedServerUrl) {
        this.cachedServerUrl = cachedServerUrl;
    }
}
