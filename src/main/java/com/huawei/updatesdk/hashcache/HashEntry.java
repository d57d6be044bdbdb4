package com.huawei.updatesdk.hashcache;

/** A package's APK hash with the install stamp (update time, version code) it was computed for. */
public class HashEntry {
    private String hash;
    private long lastUpdateTime;
    private int versionCode;

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
