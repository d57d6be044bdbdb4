package com.huawei.hms.availableupdate;

import android.text.TextUtils;

/** What to download: the package it updates, the URL, its SHA-256 hash and its size in bytes. */
public class DownloadRequest {
    public String packageName;
    public String url;
    public String hash;
    public int size;

    public boolean isValid() {
        return !TextUtils.isEmpty(url) && !TextUtils.isEmpty(hash) && size > 0;
    }
}
