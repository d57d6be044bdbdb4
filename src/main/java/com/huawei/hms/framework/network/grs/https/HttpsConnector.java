/*
 * Opens an HTTPS connection for a URL and prepares it for use. It installs the socket factory and
 * hostname verifier from SslSupport, sets 10-second connect and read timeouts, and adds a header
 * built by UserAgentUtil from the context and the caller's part. An empty URL or a non-HTTPS
 * connection yields null, so callers must check the result.
 */
package com.huawei.hms.framework.network.grs.https;

import android.content.Context;
import android.text.TextUtils;

import apkmanager.stringen.v1.H5d5ace47;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.grs.util.UserAgentUtil;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;

public class HttpsConnector {
    public static HttpsURLConnection openSecureConnection(String url, Context context, String userAgentPart) throws IOException {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // No network traffic happens here; the connection is only created, and the caller connects
        // it later.
        URLConnection openConnection = new URL(url).openConnection();
        String tag = H5d5ace47._se_v1("").intern();
        if (openConnection instanceof HttpsURLConnection) {
            HttpsURLConnection httpsURLConnection = (HttpsURLConnection) openConnection;
            try {
                httpsURLConnection.setSSLSocketFactory(SslSupport.getSslSocketFactory(context));
                httpsURLConnection.setHostnameVerifier(SslSupport.getHostnameVerifier());
            } catch (IllegalArgumentException e) {
                Logger.w(tag, H5d5ace47._se_v1("").intern());
            }
            httpsURLConnection.setConnectTimeout(10000);
            httpsURLConnection.setReadTimeout(10000);
            String userAgent = UserAgentUtil.getUserAgent(context, H5d5ace47._se_v1("").intern(), userAgentPart);
            Logger.d(tag, H5d5ace47._se_v1("").intern() + userAgent);
            httpsURLConnection.setRequestProperty(H5d5ace47._se_v1("").intern(), userAgent);
            return httpsURLConnection;
        }
        // Only HTTPS connections are supported
        Logger.w(tag, H5d5ace47._se_v1("").intern());
        return null;
    }
}
