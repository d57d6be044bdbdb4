package com.huawei.hms.availableupdate;

import android.content.Context;

import java.io.IOException;
import java.io.OutputStream;

/** Fetches a URL into a stream, from a byte offset on; answers the HTTP status. */
public interface Downloader {
    int download(String url, OutputStream outputStream, int offset, int total, Context context)
            throws IOException, DownloadCancelledException;

    void cancel();

    void close();
}
