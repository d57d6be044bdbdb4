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

    public HttpURLConnection openConnection(String str) throws IOException, KeyManagementException, NoSuchAlgorithmException,
            CertificateException, KeyStoreException, IllegalAccessException {
        HttpURLConnection openConnection3 = StoreHttpClient.openConnection(str, AppContextHolder.getInstance().getContext());
        openConnection3.setConnectTimeout(7000);
        openConnection3.setReadTimeout(10000);
        openConnection3.setUseCaches(false);
        openConnection3.setDoInput(true);
        openConnection3.setRequestProperty(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern());
        openConnection3.setInstanceFollowRedirects(true);
        return openConnection3;
    }
}
