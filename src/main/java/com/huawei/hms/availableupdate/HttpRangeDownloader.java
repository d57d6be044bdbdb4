/*
 * Downloads a URL over HTTPS into an OutputStream, optionally resuming from a byte offset with a
 * range header. openConnection configures an HttpsURLConnection with a KeyStoreSocketFactory,
 * default hostname verification, 30-second timeouts and redirect following. download then sends
 * the request, copies the body in 4096-byte chunks when the status fits the request kind, and
 * returns the HTTP status code. The volatile state field is shared across threads, and cancel sets
 * it so that copyStream stops after its current chunk. close resets state and disconnects.
 */
package com.huawei.hms.availableupdate;

import android.content.Context;

import apkmanager.stringen.v1.StringDecoder;
import app.util2.IoUtils;

import com.huawei.hms.support.log.HMSLog;


import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.HttpsURLConnection;

import ssl.KeyStoreSocketFactory;

public class HttpRangeDownloader implements Downloader
{
    /**
     * Set by openConnection and null when the URL did not yield an HTTPS connection. download
     * reads it right after opening.
     */
    public HttpsURLConnection connection;
    /**
     * Holds -1 after construction and after close, 0 after a successful openConnection, and 1
     * after cancel. copyStream checks for 1 after every write.
     */
    public volatile int state;
    
    public HttpRangeDownloader() {
        this.state = -1;
    }
    
    @Override
    public int download(final String url, final OutputStream outputStream, final int offset, final int total, final Context context) throws IOException, DownloadCancelledException {
        InputStream inputStream = null;
        try {
            this.openConnection(url, context);
            if (this.connection == null) {
                HMSLog.i(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern());
                return -1;
            }
            this.connection.setRequestMethod(StringDecoder._se_v1("").intern());
            // An offset of 0 or below requests the whole resource.
            if (offset > 0) {
                // resume from the given offset
                this.connection.addRequestProperty(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern() + offset + StringDecoder._se_v1("").intern() + total);
            }
            final int responseCode = this.connection.getResponseCode();
            // A resume needs 206 Partial Content and a full download needs 200. For example,
            // offset 500 answered with 200 copies nothing and returns 200, so a full body is never
            // appended after bytes already written.
            if ((offset > 0 && responseCode == HttpURLConnection.HTTP_PARTIAL) || (offset <= 0 && responseCode == HttpURLConnection.HTTP_OK)) {
                inputStream = this.connection.getInputStream();
                this.copyStream(new BufferedInputStream(inputStream, 4096), outputStream);
                outputStream.flush();
            }
            return responseCode;
        }
        finally {
            IoUtils.closeQuietly(inputStream);
        }
    }
    
    @Override
    public void cancel() {
        this.state = 1;
    }
    
    /**
     * The state check comes after the write, so a cancel during a read still lets that chunk be
     * written before DownloadCancelledException is thrown. Cancellation is only noticed while data
     * keeps arriving.
     */
    public final void copyStream(final InputStream inputStream, final OutputStream outputStream) throws IOException, DownloadCancelledException {
        byte[] buffer = new byte[4096];
        int read;
        while (true) {
            read = inputStream.read(buffer);
            if (-1 == read) {
                break;
            }
            outputStream.write(buffer, 0, read);
            if (this.state == 1) {
                throw new DownloadCancelledException(StringDecoder._se_v1("").intern());
            }
        }
    }
    
    public final void openConnection(final String url, final Context context) throws IOException {
        // An existing connection only causes a log entry. The method still opens a new connection
        // and replaces the field.
        if (this.state == 0) {
            HMSLog.e(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern());
        }
        final URLConnection openConnection = new URL(url).openConnection();
        if (openConnection == null) {
            HMSLog.i(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern());
            return;
        }
        if (openConnection instanceof HttpsURLConnection) {
            this.connection = (HttpsURLConnection)openConnection;
            try {
                final KeyStoreSocketFactory socketFactory = KeyStoreSocketFactory.getInstance(context);
                if (socketFactory != null) {
                    this.connection.setSSLSocketFactory(socketFactory);
                }
                this.connection.setSSLSocketFactory(socketFactory);
                this.connection.setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
                this.connection.setConnectTimeout(30000);
                this.connection.setReadTimeout(30000);
                this.connection.setDoInput(true);
                this.connection.setDoOutput(true);
                this.connection.setUseCaches(false);
                this.connection.setInstanceFollowRedirects(true);
                // The connection is marked ready only after every setting has been applied.
                this.state = 0;
                return;
            }
            catch (final KeyManagementException | NoSuchAlgorithmException | IOException | CertificateException | KeyStoreException | IllegalArgumentException | IllegalAccessException ex2) {
                HMSLog.e(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern() + ex2.getMessage());
                throw new IOException(StringDecoder._se_v1("").intern());
            }
        }
        // Non-HTTPS connections are discarded and the field is cleared, which download reports as
        // -1.
        HMSLog.i(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern());
        this.connection = null;
    }
    
    @Override
    public void close() {
        this.state = -1;
        if (this.connection != null) {
            this.connection.disconnect();
        }
    }
}
