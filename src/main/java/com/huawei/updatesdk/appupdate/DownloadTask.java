/*
 * Downloads a package file over HTTP on an AsyncTask background thread, checks it against an
 * expected size and hash, and hands a verified file to the installer. doInBackground registers the
 * task with TaskTracker and calls download, which opens the target file; downloadTo then streams
 * the response into it. Along the way, postMessage sends codes that the handler turns into events:
 * 2 for progress, 3 for canceled, 5 for failed, and 4 for completed, which also starts the
 * installer. The connection and canceled fields are shared with cancelDownload, which runs on a
 * pool thread and disconnects so that the read loop fails and reports code 3.
 */
package com.huawei.updatesdk.appupdate;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import apkmanager.stringen.v1.StringDecoder;

import com.huawei.updatesdk.app.context.AppContextHolder;
import com.huawei.updatesdk.app.support.intent.SafeIntent;
import com.huawei.updatesdk.cache.strings.FileUtils;
import com.huawei.updatesdk.logging.UpdateSdkLog;
import com.huawei.updatesdk.listener.EventDispatcher;
import com.huawei.updatesdk.thread.TaskTracker;
import com.huawei.updatesdk.thread.ThreadPools;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public class DownloadTask extends AsyncTask<Void, Void, Void> {
    /**
     * Volatile because the background thread writes it and the cancel runnable reads it on a pool
     * thread.
     */
    private volatile HttpURLConnection connection;
    private DownloadInfo downloadInfo;
    private String packageName;
    /**
     * Set by cancelDownload before it disconnects; downloadTo's finally reads it to report 3
     * instead of 5.
     */
    private volatile boolean canceled = false;
    /**
     * The no-argument Handler constructor binds to the constructing thread's Looper, so events are
     * dispatched on that thread. clearHandler can null the field to silence them.
     */
    private Handler handler = new DownloadHandler();

    private static class DownloadHandler extends Handler {
        private DownloadHandler() {
        }

        /**
         * Stores message.what in the extras under a fixed key and dispatches it as a status event;
         * used for codes 3, 4 and 5.
         */
        private void dispatchStatus(Message message, Intent intent, SafeIntent safeIntent) {
            Bundle bundle = new Bundle();
            bundle.putInt(StringDecoder._se_v1("").intern(), message.what);
            intent.putExtras(bundle);
            EventDispatcher.getInstance().dispatchDownloadStatus(safeIntent);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            Object obj = message.obj;
            // Only messages whose obj is a DownloadInfo built by postMessage are handled; anything
            // else is ignored.
            if (obj instanceof DownloadInfo) {
                DownloadInfo downloadInfo = (DownloadInfo) obj;
                Intent intent = new Intent();
                SafeIntent wrap = SafeIntent.wrap(intent);
                long size;
                long progress;
                Context context;
                StringBuilder stringBuilder;
                switch (message.what) {
                    // Progress event: it carries size and progress (e.g. 4096 of 10000 bytes) as
                    // extras but no status code.
                    case 2:
                        size = downloadInfo.getSize();
                        intent.putExtra(StringDecoder._se_v1("").intern(), size);
                        progress = downloadInfo.getProgress();
                        intent.putExtra(StringDecoder._se_v1("").intern(), progress);
                        EventDispatcher.getInstance().dispatchDownloadProgress(wrap);
                        return;
                    case 3:
                    case 5:
                        dispatchStatus(message, intent, wrap);
                        return;
                    // Completion: the installer is launched with a path built from the download
                    // directory and a fixed file name, and only then is status 4 dispatched.
                    case 4:
                        context = AppContextHolder.getInstance().getContext();
                        stringBuilder = new StringBuilder();
                        stringBuilder.append(DownloadTask.getDownloadDir());
                        stringBuilder.append(StringDecoder._se_v1("").intern());
                        InstallerLauncher.startInstaller(context, stringBuilder.toString(), downloadInfo.getPackageName());
                        dispatchStatus(message, intent, wrap);
                        return;
                    default:
                        return;
                }
            }
        }
    }

    /**
     * packageName is copied only when non-empty; otherwise it stays null and every posted message
     * carries null.
     */
    public DownloadTask(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
        if (!TextUtils.isEmpty(downloadInfo.getPackageName())) {
            this.packageName = downloadInfo.getPackageName();
        }
    }

    private void disconnect() {
        HttpURLConnection httpURLConnection = this.connection;
        if (httpURLConnection != null) {
            httpURLConnection.disconnect();
        }
    }

    /**
     * Does nothing when the info is null or has an empty URL. FileOutputStream creates or
     * truncates the target file, and each catch branch closes it; a Throwable is rethrown after
     * closing.
     */
    private void download(DownloadInfo downloadInfo, String downloadDir) {
        String closeFailedMessage = StringDecoder._se_v1("").intern();
        String tag = StringDecoder._se_v1("").intern();
        if (downloadInfo != null && !TextUtils.isEmpty(downloadInfo.getUrl())) {
            String filePath = downloadDir + StringDecoder._se_v1("").intern();
            File file = new File(filePath);
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(file);
                // On any failure result, the whole download directory is deleted, not just this
                // file.
                if (!downloadTo(downloadInfo, fileOutputStream, filePath)) {
                    FileUtils.deleteRecursively(new File(getDownloadDir()));
                }
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    UpdateSdkLog.logError(tag, closeFailedMessage);
                }
            } catch (FileNotFoundException e) {
                UpdateSdkLog.logError(tag, StringDecoder._se_v1("").intern() + e.toString());
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException closeError) {
                        UpdateSdkLog.logError(tag, closeFailedMessage);
                    }
                }
            } catch (Exception e) {
                UpdateSdkLog.logError(tag, StringDecoder._se_v1("").intern() + e.toString());
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException closeError) {
                        UpdateSdkLog.logError(tag, closeFailedMessage);
                    }
                }
            } catch (Throwable th) {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        UpdateSdkLog.logError(tag, closeFailedMessage);
                    }
                }
                throw th;
            }
        }
    }

    /**
     * Closes each stream in its own try, so a failure on the input still lets the output close;
     * errors are only logged.
     */
    private void closeStreams(InputStream inputStream, OutputStream outputStream) {
        String tag = StringDecoder._se_v1("").intern();
        String message = StringDecoder._se_v1("").intern();
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                UpdateSdkLog.logError(tag, message + e.toString());
            }
        }
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                UpdateSdkLog.logError(tag, message + e.toString());
            }
        }
    }

    /**
     * Returns true only for a 200 or 206 response whose byte count equals the expected size and
     * whose digest matches the expected hash. Example: size 10000, 10000 bytes read, hash equal
     * gives true and status 4; 9000 bytes read gives false and status 5 from the finally. Any
     * exception also yields false.
     */
    private boolean downloadTo(DownloadInfo downloadInfo, OutputStream outputStream, String filePath) {
        InputStream inputStream = null;
        OutputStream bufferedOutputStream = null;
        long size = -1;
        int downloaded = 0;
        boolean success = false;
        try {
            this.connection = HttpConnector.getInstance().openConnection(downloadInfo.getUrl());
            this.connection.connect();
            int responseCode = this.connection.getResponseCode();
            if (200 == responseCode || 206 == responseCode) {
                // The expected size comes from downloadInfo, not from the response headers.
                size = downloadInfo.getSize();
                try {
                    inputStream = new BufferedInputStream(this.connection.getInputStream(), 8192);
                    bufferedOutputStream = new BufferedOutputStream(outputStream, 8192);
                    byte[] buffer = new byte[8192];
                    long lastNotifyTime = 0;
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        bufferedOutputStream.write(buffer, 0, read);
                        downloaded += read;
                        // report progress at most about once a second
                        if (Math.abs(System.currentTimeMillis() - lastNotifyTime) > 1000) {
                            // lastNotifyTime starts at 0, so the first chunk always passes the
                            // time check.
                            lastNotifyTime = System.currentTimeMillis();
                            // Progress is skipped once the count reaches the expected size;
                            // completion is left to status 4.
                            if (((long) downloaded) != size) {
                                postMessage(downloaded, size, this.packageName, 2);
                            }
                        }
                    }
                } finally {
                    // Closing here flushes the buffered output before the digest is computed.
                    // Nulling the streams keeps the outer finally from closing them again.
                    closeStreams(inputStream, bufferedOutputStream);
                    inputStream = null;
                    bufferedOutputStream = null;
                }
                // A size of 0 fails even when 0 bytes arrive, and a missing expected hash always
                // fails. The hash comparison ignores case.
                success = ((long) downloaded) == size && size > 0 && !TextUtils.isEmpty(downloadInfo.getHash())
                        && downloadInfo.getHash().equalsIgnoreCase(FileUtils.getFileDigest(filePath, StringDecoder._se_v1("").intern()));
                if (success) {
                    postMessage(downloaded, size, this.packageName, 4);
                }
                return success;
            }
            return false;
        } catch (Exception e) {
            UpdateSdkLog.logError(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern() + e.toString());
            return false;
        } finally {
            // This posts at most one terminal status per call alongside status 4. A cancel
            // disconnects, the read throws, the exception is caught, and canceled selects 3.
            if (!success) {
                postMessage(downloaded, size, this.packageName, this.canceled ? 3 : 5);
            }
            closeStreams(inputStream, bufferedOutputStream);
            // The tracker entry added in doInBackground is removed here on every path through
            // downloadTo.
            TaskTracker.getTasks().remove(this);
            disconnect();
        }
    }

    /**
     * Returns the app files directory plus a fixed subpath, creating it if needed. Returns "" when
     * there is no files directory or mkdirs fails.
     */
    private static String getDownloadDir() {
        String filesDirPath = AppContextHolder.getInstance().getFilesDirPath();
        if (TextUtils.isEmpty(filesDirPath)) {
            return "";
        }
        filesDirPath = filesDirPath + StringDecoder._se_v1("").intern();
        File file = new File(filesDirPath);
        if (file.exists() || file.mkdirs()) {
            return filesDirPath;
        }
        return "";
    }

    @Override
    protected Void doInBackground(Void... voidArr) {
        TaskTracker.addTask(this);
        download(this.downloadInfo, getDownloadDir());
        return null;
    }

    /**
     * Builds a fresh DownloadInfo as the message obj; the int count widens to long. The message is
     * dropped when the handler has been cleared.
     */
    private void postMessage(int downloaded, long size, String packageName, int what) {
        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.setProgress(downloaded);
        downloadInfo.setSize(size);
        downloadInfo.setPackageName(packageName);
        Handler handler = this.handler;
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(what, downloadInfo));
        }
    }

    /**
     * The work runs on a pool thread rather than the caller's. canceled is set before disconnect
     * so the failing read reports 3; without a connection, only the directory is removed.
     */
    public void cancelDownload() {
        ThreadPools.normalPool.execute(new Runnable() {
            @Override
            public void run() {
                if (DownloadTask.this.connection != null) {
                    DownloadTask.this.canceled = true;
                    DownloadTask.this.connection.disconnect();
                }
                FileUtils.deleteRecursively(new File(DownloadTask.getDownloadDir()));
            }
        });
    }

    /**
     * Afterwards postMessage sends nothing, so no progress, status or installer start follows.
     */
    public void clearHandler() {
        this.handler = null;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // AsyncTask cancellation reuses the same disconnect-and-delete path.
        cancelDownload();
    }
}
