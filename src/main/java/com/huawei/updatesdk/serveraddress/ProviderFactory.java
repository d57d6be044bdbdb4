/*
 * Picks a server-address strategy from flag and keeps one instance per resolved name in a shared
 * concurrent map. An empty name gets a fresh, uncached RemoteVerifyProvider.
 */
package com.huawei.updatesdk.serveraddress;

import android.text.TextUtils;

import apkmanager.stringen.v1.StringDecoder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ProviderFactory {
    private static final Map<String, BaseServerAddress> providers = new ConcurrentHashMap<String, BaseServerAddress>();

    public static BaseServerAddress getProvider(boolean flag) {
        String assetName = StringDecoder._se_v1("").intern();
        String name;
        if (flag) {
            name = assetName;
        } else {
            name = StringDecoder._se_v1("").intern();
        }
        if (TextUtils.isEmpty(name)) {
            return new RemoteVerifyProvider();
        }
        if (providers.containsKey(name)) {
            return providers.get(name);
        }
        // Only the asset name maps to AssetServerAddress. Any other non-empty name gets a
        // RemoteVerifyProvider.
        BaseServerAddress bsa = assetName.equals(name)
                ? new AssetServerAddress() : new RemoteVerifyProvider();
        providers.put(name, bsa);
        return providers.get(name);
    }
}
