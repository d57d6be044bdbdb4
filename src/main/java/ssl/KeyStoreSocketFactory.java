package ssl;

import android.content.Context;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/** A TLS socket factory that trusts what its KeyStoreTrustManager trusts. */
public class KeyStoreSocketFactory extends SSLSocketFactory {
    private static volatile KeyStoreSocketFactory instance;

    private final SSLSocketFactory delegate;

    public KeyStoreSocketFactory(KeyStoreTrustManager trustManager) throws NoSuchAlgorithmException, KeyManagementException {
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, new TrustManager[] {trustManager}, null);
        delegate = context.getSocketFactory();
    }

    /** The shared factory, trusting the system's certificate authorities. */
    public static KeyStoreSocketFactory getInstance(Context context) throws IOException, NoSuchAlgorithmException,
            CertificateException, KeyStoreException, KeyManagementException, IllegalAccessException {
        if (instance == null) {
            synchronized (KeyStoreSocketFactory.class) {
                if (instance == null) {
                    instance = new KeyStoreSocketFactory(new KeyStoreTrustManager(null, null));
                }
            }
        }
        return instance;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        return delegate.createSocket(socket, host, port, autoClose);
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return delegate.createSocket(host, port);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return delegate.createSocket(host, port, localHost, localPort);
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return delegate.createSocket(host, port);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return delegate.createSocket(address, port, localAddress, localPort);
    }
}
