/*
 * Downloads an update package to a local file, resumes from saved progress when the stored URL,
 * size and hash still match, and reports each state to a listener as numeric codes. download
 * checks the request, storage state, target path and free space, then calls downloadFile, which
 * chooses a fresh, resumed or restarted output, runs the HTTP transfer and verifies the hash. A
 * counting output stream saves progress and reports code 2100 while writing. The listener and
 * target file are shared fields, and cancel clears the listener before cancelling the HTTP client
 * so that later reports are dropped.
 */
package com.huawei.hms.availableupdate;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import apkmanager.stringen.v1.StringDecoder;
import app.util2.IoUtils;

import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.update.provider.UpdateProvider;
import com.huawei.hms.utils.Checker;
import com.huawei.hms.utils.FileUtil;

import java.io.File;
import java.io.IOException;

public class UpdateDownloader implements com.huawei.hms.availableupdate.UpdateTask {
    public final Context context;
    public final Downloader httpClient;
    public final DownloadProgress progress;

    public ProgressListener listener;
    public File targetFile;

    public UpdateDownloader(Context context) {
        httpClient = new HttpRangeDownloader();
        progress = new DownloadProgress();
        // Stores the application context, which is used for progress storage during the download.
        this.context = context.getApplicationContext();
    }

    public final CountingFileOutputStream createOutputStream(File file, int totalSize, String key) throws IOException {
        return new CountingFileOutputStream(file, totalSize) {
            public long lastReport = 0;
            // Starts from the saved received count, so a resumed download reports totals for the
            // whole file; progress must be loaded or reset before this stream is created.
            public int written = progress.getReceived();

            @Override
            public void write(byte[] buffer, int off, int cnt) throws IOException {
                super.write(buffer, off, cnt);
                written += cnt;
                // Progress is only reported up to 200 MB
                if (written > 209715200) {
                    // Past this limit the method returns early, so neither the periodic report nor
                    // the final full-size report fires for larger files.
                    return;
                }
                long now = System.currentTimeMillis();
                // Throttles reports: writes at 0.3 s and 0.9 s after a report are skipped, and one
                // at 1.2 s reports and restarts the timer; Math.abs also triggers a report if the
                // clock jumps back by more than a second.
                if (Math.abs(now - lastReport) > 1000L) {
                    lastReport = now;
                    notifyProgress(written);
                }
                // Ensures the full size is reported even when the last chunk arrives within a
                // second of the previous report.
                if (written == totalSize) {
                    notifyProgress(written);
                }
            }

            public final void notifyProgress(int written) {
                // Persists the count under the package key before telling the listener, so a later
                // download can resume from it.
                progress.save(getContext(), written, key);
                UpdateDownloader.this.reportProgress(2100, written, totalSize);
            }
        };
    }

    @Override
    public void cancel() {
        String tag = StringDecoder._se_v1("").intern();
        HMSLog.i(tag, StringDecoder._se_v1("").intern());
        setListener(null);
        httpClient.cancel();
    }

    /**
     * Shares a lock with setListener so listener reads and writes are serialized; with no listener
     * the report is dropped.
     */
    public final synchronized void reportProgress(int stateCode, int bytesDownloaded, int bytesTotal) {
        if (listener != null) {
            listener.onProgress(stateCode, bytesDownloaded, bytesTotal, targetFile);
        }
    }

    public final synchronized void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public void download(ProgressListener listener, DownloadRequest request) {
        Checker.checkNonNull(listener, StringDecoder._se_v1("").intern());
        String message = StringDecoder._se_v1("").intern();
        String tag = StringDecoder._se_v1("").intern();
        HMSLog.i(tag, message);
        setListener(listener);
        if (request == null || !request.isValid()) {
            HMSLog.e(tag, StringDecoder._se_v1("").intern());
            reportProgress(2201, 0, 0);
            return;
        }
        String checkPath = Environment.getExternalStorageState();
        // Any external storage state other than the expected decoded value ends with 2204.
        if (!StringDecoder._se_v1("").intern().equals(checkPath)) {
            HMSLog.e(tag, StringDecoder._se_v1("").intern());
            reportProgress(2204, 0, 0);
            return;
        }
        String key = request.packageName;
        if (TextUtils.isEmpty(key)) {
            HMSLog.e(tag, StringDecoder._se_v1("").intern());
            reportProgress(2201, 0, 0);
            return;
        }
        targetFile = UpdateProvider.getLocalFile(context, key + StringDecoder._se_v1("").intern());
        if (targetFile == null) {
            HMSLog.e(tag, StringDecoder._se_v1("").intern());
            reportProgress(2204, 0, 0);
            return;
        }
        File parentDir = targetFile.getParentFile();
        // mkdirs returns false when the directory already exists, so isDirectory accepts that
        // case; only a missing or non-directory parent fails with 2201.
        if (parentDir == null || !(parentDir.mkdirs() || parentDir.isDirectory())) {
            HMSLog.e(tag, StringDecoder._se_v1("").intern());
            reportProgress(2201, 0, 0);
            return;
        }
        long space = parentDir.getUsableSpace();
        // Requires three times the package size to be free; for example, a 100 MB package needs at
        // least 300 MB usable.
        if (space < request.size * 3) {
            HMSLog.e(tag, StringDecoder._se_v1("").intern());
            reportProgress(2203, 0, 0);
            return;
        }
        // Only cancellation is caught here, because downloadFile handles IOException itself and
        // reports 2201.
        try {
            downloadFile(request);
        } catch (DownloadCancelledException v) {
            HMSLog.w(tag, StringDecoder._se_v1("").intern());
            reportProgress(2101, 0, 0);
        }
    }

    public void downloadFile(DownloadRequest request) throws DownloadCancelledException {
        int statusCode;
        CountingFileOutputStream output = null;
        String message = StringDecoder._se_v1("").intern();
        String tag = StringDecoder._se_v1("").intern();
        HMSLog.i(tag, message);
        try {
            String key = request.packageName;
            // downloadFile is public, so it repeats the key check that download already makes.
            if (TextUtils.isEmpty(key)) {
                HMSLog.e(tag, StringDecoder._se_v1("").intern());
                reportProgress(2201, 0, 0);
                return;
            }
            progress.load(getContext(), key);
            if (progress.matches(request.url, request.size, request.hash)) {
                // A complete, intact file returns 2000 with no network call; a complete but
                // corrupt file resets the saved progress and is rewritten; a partial file resumes.
                if (progress.getReceived() == progress.getSize()) {
                    // Already fully downloaded: done if the file is intact
                    if (FileUtil.verifyHash(request.hash, targetFile)) {
                        reportProgress(2000, 0, 0);
                        return;
                    }
                    progress.reset(request.url, request.size, request.hash);
                    output = createOutputStream(targetFile, request.size, key);
                } else {
                    output = createOutputStream(targetFile, request.size, key);
                    // Seeks past the bytes already saved: with 4,000 of 10,000 bytes saved,
                    // writing continues at offset 4,000.
                    output.seek(progress.getReceived());
                }
            } else {
                progress.reset(request.url, request.size, request.hash);
                output = createOutputStream(targetFile, request.size, key);
            }
            // Passes the received count and size so the client can request only the remaining
            // range; 206 Partial Content is therefore accepted alongside 200.
            statusCode = httpClient.download(request.url, output, progress.getReceived(), progress.getSize(), context);
            if (statusCode != 200 && statusCode != 206) {
                HMSLog.e(tag, StringDecoder._se_v1("").intern() + statusCode);
                reportProgress(2201, 0, 0);
            } else if (FileUtil.verifyHash(request.hash, targetFile)) {
                reportProgress(2000, 0, 0);
            } else {
                reportProgress(2202, 0, 0);
            }
        } catch (IOException io) {
            HMSLog.e(tag, StringDecoder._se_v1("").intern() + io.getMessage());
            reportProgress(2201, 0, 0);
        } finally {
            // Runs on every path, including early returns and cancellation; output is still null
            // if the method returned before creating it.
            httpClient.close();
            IoUtils.closeQuietly(output);
        }
    }

    public Context getContext() {
        return context;
    }
}
