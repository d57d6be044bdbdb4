package com.huawei.updatesdk.a.a.b;

import android.content.Context;

import apkmanager.stringen.v1.H5d5ace47;

import com.huawei.updatesdk.cache.strings.ByteBuilder;
import com.huawei.updatesdk.cache.strings.FileUtils;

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

public class b_2 {
    private HttpURLConnection a = null;

    public static class a_2 {
        private String a;
        private int b;

        public int a() {
            return this.b;
        }

        public String b() {
            return this.a;
        }
    }

    public static HttpURLConnection a(String url, Context context) throws IOException, KeyManagementException, NoSuchAlgorithmException,
            CertificateException, KeyStoreException, IllegalAccessException {
        HttpsURLConnection httpsURLConnection = (HttpsURLConnection) new URL(url).openConnection();
        httpsURLConnection.setSSLSocketFactory(KeyStoreSocketFactory.getInstance(context));
        httpsURLConnection.setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
        return httpsURLConnection;
    }

    // Gzip-compresses the data; on failure the error is logged and whatever was written is returned
    private byte[] a(byte[] bArr) {
        String message = H5d5ace47._se_v1("")
                .intern();
        String tag = H5d5ace47._se_v1("")
                .intern();
        ByteArrayOutputStream byteArrayOutputStream = null;
        DataOutputStream dataOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            dataOutputStream = new DataOutputStream(new GZIPOutputStream(byteArrayOutputStream, bArr.length));
            dataOutputStream.write(bArr, 0, bArr.length);
            dataOutputStream.flush();
        } catch (IOException e) {
            com.huawei.updatesdk.a.a.a_2.a(tag, message, e);
        } finally {
            if (dataOutputStream != null) {
                try {
                    dataOutputStream.close();
                } catch (IOException e) {
                    com.huawei.updatesdk.a.a.a_2.a(tag, message, e);
                }
            }
        }
        return byteArrayOutputStream.toByteArray();
    }

    public a_2 a(String url, String body, String charset, String headerValue, Context context) throws IOException, KeyManagementException, NoSuchAlgorithmException,
            CertificateException, KeyStoreException, IllegalAccessException {
        a_2 httpResponse = new a_2();
        DataOutputStream dataOutputStream = null;
        BufferedInputStream bufferedInputStream = null;
        try {
            this.a = a(url, context);
            this.a.setDoInput(true);
            this.a.setDoOutput(true);
            this.a.setUseCaches(false);
            this.a.setConnectTimeout(5000);
            this.a.setReadTimeout(10000);
            this.a.setRequestMethod(H5d5ace47._se_v1("")
                    .intern());
            this.a.setRequestProperty(H5d5ace47._se_v1("")
                    .intern(), H5d5ace47._se_v1("")
                    .intern());
            this.a.setRequestProperty(H5d5ace47._se_v1("")
                    .intern(), H5d5ace47._se_v1("")
                    .intern());
            this.a.setRequestProperty(H5d5ace47._se_v1("")
                    .intern(), H5d5ace47._se_v1("")
                    .intern());
            this.a.setRequestProperty(H5d5ace47._se_v1("")
                    .intern(), headerValue);
            dataOutputStream = new DataOutputStream(this.a.getOutputStream());
            dataOutputStream.write(a(body.getBytes(charset)));
            dataOutputStream.flush();
            int responseCode = this.a.getResponseCode();
            httpResponse.b = responseCode;
            bufferedInputStream = responseCode == 200 ? new BufferedInputStream(this.a.getInputStream()) : new BufferedInputStream(this.a.getErrorStream());
            ByteBuilder byteBuilder = new ByteBuilder();
            byte[] buffer = com.huawei.updatesdk.a.a.b.a_2.b().a();
            while (true) {
                int read = bufferedInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                byteBuilder.append(buffer, read);
            }
            com.huawei.updatesdk.a.a.b.a_2.b().a(buffer);
            httpResponse.a = byteBuilder.getString();
            return httpResponse;
        } finally {
            HttpURLConnection httpURLConnection = this.a;
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            FileUtils.closeQuietly(dataOutputStream);
            FileUtils.closeQuietly(bufferedInputStream);
        }
    }

    public void a() {
        HttpURLConnection httpURLConnection = this.a;
        if (httpURLConnection != null) {
            httpURLConnection.disconnect();
        }
    }
}
