/*
 * Keeps one loader per package name in a static concurrent map. load builds it on first use and
 * refreshes its country codes on every call. getInstance only reads the map, so it gives null for
 * a package that has not been through load.
 */
package com.huawei.hms.framework.network.grs.config;

import android.content.Context;

import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.local.model.LocalModel;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The local route config of each package, read once from the assets. */
public class LocalCacheLoader {
    /**
     * Keyed by package name. Nothing in this class removes an entry.
     */
    private static final Map<String, LocalCacheLoader> LOADERS = new ConcurrentHashMap<>(16);

    private final GrsLocalCache localCache;

    private LocalCacheLoader(GrsLocalCache localCache) {
        this.localCache = localCache;
    }

    public static LocalCacheLoader getInstance(String packageName, GrsBaseInfo baseInfo) {
        return LOADERS.get(packageName);
    }

    /** The package's loader: the app config, or else the older format; its country table follows the base info. */
    public static synchronized LocalCacheLoader load(Context context, GrsBaseInfo baseInfo) {
        LocalCacheLoader loader = LOADERS.get(context.getPackageName());
        if (loader == null) {
            GrsLocalCache cache = new LocalConfigParser(context, true);
            // The second parser is tried only when the first reports it did not load.
            if (!cache.isLoaded()) {
                cache = new LocalJsonParser(context, true);
            }
            loader = new LocalCacheLoader(cache);
            LOADERS.put(context.getPackageName(), loader);
        }
        // Runs for an existing loader too, so the base info of the latest call is the one applied.
        loader.localCache.updateCountryCodes(baseInfo);
        return loader;
    }

    public GrsLocalCache getLocalCache() {
        return localCache;
    }

    public LocalModel getLocalModel() {
        return localCache.getConfigModel();
    }

    public Set<String> getLoadedNames() {
        return localCache.getLoadedNames();
    }
}
