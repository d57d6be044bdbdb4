/*
 * A plain mutable bean; setters store values unchecked, so until they are set, size and progress
 * read 0 and the strings read null.
 */
package com.huawei.updatesdk.appupdate;

/** An APK to download (URL, expected size and digest, package) and how far its download got. */
public class DownloadInfo {
    private String packageName;
    private String url;
    private String hash;
    private long size;
    /**
     * Nothing here bounds it; whoever sets it decides its range.
     */
    private int progress;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
