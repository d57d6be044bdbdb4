/*
 * Returns a file digest of an installed package's APK, cached at two levels: an in-memory map
 * keyed by package name and strings persisted through CacheManager. A package's stamp joins its
 * lastUpdateTime, versionCode and packageName. When the persisted stamp differs from the stamp
 * built on this call, the stamp is rewritten and the digest recomputed from sourceDir. One shared
 * instance owns the map.
 */
package com.huawei.updatesdk.hashcache;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import apkmanager.stringen.v1.StringDecoder;

import com.huawei.updatesdk.cache.strings.FileUtils;
import com.huawei.updatesdk.cache.CacheManager;

import java.util.HashMap;
import java.util.Map;

public class PackageHashCache {

    private static PackageHashCache instance;

    /**
     * Maps each package name to the hash plus the lastUpdateTime and versionCode it was computed
     * for.
     */
    private final Map<String, HashEntry> hashEntries = new HashMap();

    private PackageHashCache() {
    }

    /**
     * Creates the one instance on the first call; the lock makes concurrent first calls share that
     * instance.
     */
    public static synchronized PackageHashCache getInstance() {
        PackageHashCache packageHashCache;
        synchronized (PackageHashCache.class) {
            if (instance == null) {
                instance = new PackageHashCache();
            }
            packageHashCache = instance;
        }
        return packageHashCache;
    }

    public String getPackageHash(PackageInfo apkPackage) {
        HashEntry hashEntry;
        String hash;
        boolean equals;
        if (apkPackage == null) {
            return null;
        }
        // Packages without a name or APK path give null, and nothing is cached for them.
        if (apkPackage.packageName == null
                || TextUtils.isEmpty(apkPackage.applicationInfo.sourceDir)) {
            return null;
        }
        HashEntry cachedEntry = this.hashEntries.get(apkPackage.packageName);
        // The memory entry is reused only while both lastUpdateTime and versionCode still match; a
        // change in either one goes through the persisted stamp.
        if (cachedEntry == null
                || cachedEntry.getLastUpdateTime() != apkPackage.lastUpdateTime
                || cachedEntry.getVersionCode() != apkPackage.versionCode) {
            StringBuilder sb = new StringBuilder();
            // For lastUpdateTime 1000, versionCode 5 and package a.b, the stamp is 10005a.b.
            sb.append(apkPackage.lastUpdateTime);
            sb.append(apkPackage.versionCode);
            sb.append(apkPackage.packageName);
            // Each key appends the package name to a decoded prefix, so every package gets its own
            // stamp record and hash record.
            String stampKey = StringDecoder._se_v1("").intern() + apkPackage.packageName;
            String hashKey = StringDecoder._se_v1("").intern() + apkPackage.packageName;
            String rawString = CacheManager.getInstance()
                    .getRawString(stampKey);
            equals = TextUtils.equals(sb.toString(), rawString);
            if (!equals) {
                CacheManager.getInstance()
                        .saveString(stampKey, sb.toString());
            }
            rawString = CacheManager.getInstance()
                    .getRawString(hashKey);
            // Recompute the file hash when the stored stamp changed or no hash is stored yet
            if (TextUtils.isEmpty(rawString) || !equals) {
                rawString = FileUtils.getFileDigest(apkPackage.applicationInfo.sourceDir,
                        StringDecoder._se_v1("").intern());
                CacheManager.getInstance()
                        .saveString(hashKey, rawString);
            }
            hash = rawString;
            hashEntry = new HashEntry();
            hashEntry.setHash(hash);
            hashEntry.setLastUpdateTime(apkPackage.lastUpdateTime);
            hashEntry.setVersionCode(apkPackage.versionCode);
            // Replaces any stale entry, so the next call with the same times and version is served
            // from memory.
            this.hashEntries.put(apkPackage.packageName, hashEntry);
        } else {
            hash = cachedEntry.getHash();
        }
        return hash;
    }
}
