/*
 * Picks one InfoProvider for the process from the device type that DeviceUtils reports, and keeps
 * it for all later calls. The type is looked up in a fixed table of four entries. An unknown type,
 * or a class that fails to instantiate, yields DefaultInfoProvider instead, so getProvider never
 * returns null.
 */
package com.huawei.updatesdk.provider;

import apkmanager.stringen.v1.StringDecoder;
import com.huawei.updatesdk.logging.UpdateSdkLog;
import com.huawei.updatesdk.core.verify.DeviceUtils;

import java.util.HashMap;
import java.util.Map;

public class InfoProviderFactory {

    // device type -> provider class
    private static final Map<Integer, Class<? extends InfoProvider>> providersByType;
    /**
     * Set on the first call along every path and never cleared, so later calls skip the logging
     * and the lookup.
     */
    private static InfoProvider cachedProvider;

    static {
        providersByType = new HashMap<>();
        providersByType.put(3, RomInfoProvider.class);
        providersByType.put(1, EmuiInfoProvider.class);
        providersByType.put(2, ProductInfoProvider.class);
        providersByType.put(0, DefaultInfoProvider.class);
    }

    /**
     * Synchronized, so concurrent first calls build only one provider. Example: type 2 maps to
     * ProductInfoProvider, while type 7 has no entry and gets DefaultInfoProvider without an error
     * log.
     */
    public static synchronized InfoProvider getProvider() {
        Class cls;
        if (cachedProvider != null) {
            return cachedProvider;
        }

        String logPrefix = StringDecoder.decrypt("").intern();
        UpdateSdkLog.logInfo(
                StringDecoder.decrypt("").intern(),
                logPrefix + DeviceUtils.getDeviceType());

        cls = providersByType.get(DeviceUtils.getDeviceType());
        if (cls == null) {
            cachedProvider = new DefaultInfoProvider();
            return cachedProvider;
        }
        try {
            // newInstance needs an accessible no-argument constructor; catching Throwable also
            // covers errors raised while the class loads, and sends them to the default.
            cachedProvider = (InfoProvider) cls.newInstance();
            return cachedProvider;
        } catch (Throwable th) {
            cachedProvider = new DefaultInfoProvider();
            UpdateSdkLog.logError(
                    StringDecoder.decrypt("").intern()
                    , StringDecoder.decrypt("").intern()
            );
            return cachedProvider;
        }
    }
}
