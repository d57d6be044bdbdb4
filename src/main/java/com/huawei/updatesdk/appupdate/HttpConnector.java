/*
 * Produces preconfigured HTTP connections for downloads through a lazily created singleton. The
 * raw connection comes from StoreHttpClient using the application context, and openConnection then
 * applies fixed timeouts and request settings. A static helper resolves, and creates if needed, a
 * download folder under the app files directory.
 */
package com.huawei.updatesdk.appupdate;

import android.text.TextUtils;

import apkmanager.stringen.v1.StringDecoder;

import com.huawei.updatesdk.app.context.AppContextHolder;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

public class HttpConnector {
    private static volatile HttpConnector instance;

    /**
     * The instance is created on first call while holding the class lock, so later calls share one
     * object.
     */
    public static synchronized HttpConnector getInstance() {
        HttpConnector httpConnector;
        synchronized (HttpConnector.class) {
            if (instance == null) {
                instance = new HttpConnector();
            }
            httpConnector = instance;
        }
        return httpConnector;
    }

    /**
     * Builds the same kind of path as DownloadTask.getDownloadDir. It yields "" when the files
     * directory is empty or the folder cannot be created.
     */
    public static String getDownloadDir() {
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

    public HttpURLConnection openConnection(String url) throws IOException, KeyManagementException, NoSuchAlgorithmException,
            CertificateException, KeyStoreException, IllegalAccessException {
        // The returned connection is not yet connected; callers such as downloadTo call connect
        // themselves.
        HttpURLConnection connection = StoreHttpClient.openConnection(url, AppContextHolder.getInstance().getContext());
        // Connect times out after 7 s and reads after 10 s; a stalled download then throws and is
        // reported as failed.
        connection.setConnectTimeout(7000);
        connection.setReadTimeout(10000);
        connection.setUseCaches(false);
        connection.setDoInput(true);
        connection.setRequestProperty(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern());
        connection.setInstanceFollowRedirects(true);
        return connection;
    }
}
