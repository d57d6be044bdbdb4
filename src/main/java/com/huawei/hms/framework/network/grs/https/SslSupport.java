/*
 * Supplies the TLS pieces that HttpsConnector installs: the platform's default hostname verifier,
 * and a socket factory whose trust comes from a key store asset opened through the context.
 */
package com.huawei.hms.framework.network.grs.https;

import android.content.Context;

import apkmanager.stringen.v1.H5d5ace47;

import com.huawei.hms.framework.network.grs.GrsApp;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import ssl.KeyStoreTrustManager;
import ssl.KeyStoreSocketFactory;

public class SslSupport {
    public static HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }

    // Builds the socket factory from a brand-specific key store shipped in the assets
    public static SSLSocketFactory getSslSocketFactory(Context context) {
        try {
            // The asset name is the brand returned by GrsApp joined with a fixed suffix, and the
            // opened stream is handed to KeyStoreTrustManager.
            return new KeyStoreSocketFactory(new KeyStoreTrustManager(context.getAssets()
                    .open(GrsApp.getInstance()
                            .getBrand(H5d5ace47._se_v1("")
                                    .intern()) + H5d5ace47._se_v1("")
                            .intern()), ""));
        } catch (IOException | NoSuchAlgorithmException | KeyManagementException e) {
            // Any load or TLS setup failure becomes an AssertionError, which is an Error and so
            // passes through HttpsConnector's IllegalArgumentException handler.
            throw new AssertionError(e);
        }
    }
}
