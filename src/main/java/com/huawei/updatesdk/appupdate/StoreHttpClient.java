/*
 * Sends a gzip-compressed body over HTTPS and gathers the status code and response text into a
 * Response. post gets its connection from openConnection, which sets the KeyStoreSocketFactory and
 * a strict hostname verifier. It then sets timeouts, the method and four headers, writes the
 * compressed body and reads the reply through a pooled buffer. The connection is kept in a field
 * so disconnect can close it from outside, and post disconnects it in its finally block.
 */
package com.huawei.updatesdk.appupdate;

import android.content.Context;

import apkmanager.stringen.v1.H5d5ace47;

import com.huawei.updatesdk.cache.strings.ByteBuilder;
import com.huawei.updatesdk.cache.strings.FileUtils;
import com.huawei.updatesdk.logging.TaggedLog;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.conn.ssl.SSLSocketFactory;

import ssl.KeyStoreSocketFactory;

public class StoreHttpClient {
    /**
     * Shared by post and disconnect; every post call overwrites it with the newest connection.
     */
    private HttpURLConnection connection = null;

    /**
     * post writes both fields directly, since the class has no setters.
     */
    public static class Response {
        private String body;
        private int responseCode;

        public int getResponseCode() {
            return this.responseCode;
        }

        public String getBody() {
            return this.body;
        }
    }

    public static HttpURLConnection openConnection(String url, Context context) throws IOException, KeyManagementException, NoSuchAlgorithmException,
            CertificateException, KeyStoreException, IllegalAccessException {
        // The cast requires an https URL; any other scheme makes it throw ClassCastException.
        HttpsURLConnection httpsURLConnection = (HttpsURLConnection) new URL(url).openConnection();
        httpsURLConnection.setSSLSocketFactory(KeyStoreSocketFactory.getInstance(context));
        httpsURLConnection.setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
        return httpsURLConnection;
    }

    // Gzip-compresses the data; on failure the error is logged and whatever was written is returned
    private byte[] gzip(byte[] data) {
        String message = H5d5ace47._se_v1("")
                .intern();
        String tag = H5d5ace47._se_v1("")
                .intern();
        ByteArrayOutputStream byteArrayOutputStream = null;
        DataOutputStream dataOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            // The deflate buffer size equals the input length, so 2048 input bytes get a 2048-byte
            // buffer; a zero-length array makes the constructor throw IllegalArgumentException.
            dataOutputStream = new DataOutputStream(new GZIPOutputStream(byteArrayOutputStream, data.length));
            dataOutputStream.write(data, 0, data.length);
            dataOutputStream.flush();
        } catch (IOException e) {
            TaggedLog.error(tag, message, e);
        } finally {
            if (dataOutputStream != null) {
                try {
                    // Closing finishes the gzip stream and writes its trailer, so the returned
                    // bytes are complete only after this close.
                    dataOutputStream.close();
                } catch (IOException e) {
                    TaggedLog.error(tag, message, e);
                }
            }
        }
        return byteArrayOutputStream.toByteArray();
    }

    public Response post(String url, String body, String charset, String headerValue, Context context) throws IOException, KeyManagementException, NoSuchAlgorithmException,
            CertificateException, KeyStoreException, IllegalAccessException {
        Response httpResponse = new Response();
        DataOutputStream dataOutputStream = null;
        BufferedInputStream bufferedInputStream = null;
        try {
            this.connection = openConnection(url, context);
            this.connection.setDoInput(true);
            this.connection.setDoOutput(true);
            this.connection.setUseCaches(false);
            this.connection.setConnectTimeout(5000);
            this.connection.setReadTimeout(10000);
            this.connection.setRequestMethod(H5d5ace47._se_v1("")
                    .intern());
            this.connection.setRequestProperty(H5d5ace47._se_v1("")
                    .intern(), H5d5ace47._se_v1("")
                    .intern());
            this.connection.setRequestProperty(H5d5ace47._se_v1("")
                    .intern(), H5d5ace47._se_v1("")
                    .intern());
            this.connection.setRequestProperty(H5d5ace47._se_v1("")
                    .intern(), H5d5ace47._se_v1("")
                    .intern());
            this.connection.setRequestProperty(H5d5ace47._se_v1("")
                    .intern(), headerValue);
            dataOutputStream = new DataOutputStream(this.connection.getOutputStream());
            // The body is encoded with the given charset before compression, and an unknown
            // charset name throws UnsupportedEncodingException before anything is written.
            dataOutputStream.write(gzip(body.getBytes(charset)));
            dataOutputStream.flush();
            int responseCode = this.connection.getResponseCode();
            httpResponse.responseCode = responseCode;
            // A 200 status reads the normal input stream and any other code reads the error
            // stream, so the body can also carry the server's error text.
            bufferedInputStream = responseCode == HttpURLConnection.HTTP_OK ? new BufferedInputStream(this.connection.getInputStream()) : new BufferedInputStream(this.connection.getErrorStream());
            ByteBuilder byteBuilder = new ByteBuilder();
            byte[] buffer = BufferPool.getInstance().obtain();
            while (true) {
                int read = bufferedInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                // Only the first read bytes are appended, because the pooled buffer may hold stale
                // data past that count.
                byteBuilder.append(buffer, read);
            }
            BufferPool.getInstance().recycle(buffer);
            httpResponse.body = byteBuilder.getString();
            return httpResponse;
        } finally {
            HttpURLConnection httpURLConnection = this.connection;
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            FileUtils.closeQuietly(dataOutputStream);
            FileUtils.closeQuietly(bufferedInputStream);
        }
    }

    /**
     * Lets the owner stop the connection kept from the last post; before any post it does nothing.
     */
    public void disconnect() {
        HttpURLConnection httpURLConnection = this.connection;
        if (httpURLConnection != null) {
            httpURLConnection.disconnect();
        }
    }
}
