package com.huawei.hms.availableupdate;

/** A download of an update package that reports to a listener and can be cancelled. */
public interface UpdateTask {
    void download(ProgressListener listener, DownloadRequest request);

    void cancel();
}
