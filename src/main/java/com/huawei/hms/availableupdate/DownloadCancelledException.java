package com.huawei.hms.availableupdate;

/** Thrown when a download is cancelled while it runs. */
public class DownloadCancelledException extends Exception {
    public DownloadCancelledException(String message) {
        super(message);
    }
}
