package ssl;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trusts the system's certificate authorities and, when a key store is given, the certificates in it
 * (a PKCS12 store, or the platform's default type).
 */
public class KeyStoreTrustManager implements X509TrustManager {
    private final List<X509TrustManager> trustManagers = new ArrayList<>();

    public KeyStoreTrustManager(InputStream keyStore, String password) throws IOException, NoSuchAlgorithmException {
        try {
            addTrustManagers(null);
            if (keyStore != null) {
                KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
                store.load(keyStore, password == null ? new char[0] : password.toCharArray());
                addTrustManagers(store);
            }
        } catch (CertificateException | java.security.KeyStoreException e) {
            throw new IOException(e);
        } finally {
            if (keyStore != null) {
                keyStore.close();
            }
        }
    }

    private void addTrustManagers(KeyStore store) throws NoSuchAlgorithmException, java.security.KeyStoreException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(store);
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                trustManagers.add((X509TrustManager) manager);
            }
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        throw new CertificateException("client certificates are not accepted");
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        CertificateException last = new CertificateException("no trust manager");
        for (X509TrustManager manager : trustManagers) {
            try {
                manager.checkServerTrusted(chain, authType);
                return;
            } catch (CertificateException e) {
                last = e;
            }
        }
        throw last;
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        List<X509Certificate> issuers = new ArrayList<>();
        for (X509TrustManager manager : trustManagers) {
            issuers.addAll(Arrays.asList(manager.getAcceptedIssuers()));
        }
        return issuers.toArray(new X509Certificate[0]);
    }
}
