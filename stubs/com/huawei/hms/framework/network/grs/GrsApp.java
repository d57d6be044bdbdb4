// Stand-in for the GRS SDK's GrsApp: the brand folder of the GRS assets and the app's route config file name,
// both set by the host.
package com.huawei.hms.framework.network.grs;

import android.text.TextUtils;

public class GrsApp {
    private static final GrsApp INSTANCE = new GrsApp();

    private volatile String brand = "";
    private volatile String appConfigName = "";

    public static GrsApp getInstance() {
        return INSTANCE;
    }

    /** The brand folder followed by the separator, or "" when there is no brand. */
    public String getBrand(String separator) {
        return TextUtils.isEmpty(brand) ? "" : brand + separator;
    }

    public void setBrand(String brand) {
        this.brand = brand == null ? "" : brand;
    }

    public String getAppConfigName() {
        return appConfigName;
    }

    public void setAppConfigName(String appConfigName) {
        this.appConfigName = appConfigName == null ? "" : appConfigName;
    }
}
