/*
 * Keeps one process-wide instance that creates its KeyStoreSigner on first request and returns
 * that same signer afterwards. Only the application context is held, so passing an Activity does
 * not keep it alive; the context given to later getInstance calls is ignored.
 */
package keystore;

import android.content.Context;

/** Hands out the app's one signer, kept in the key store. */
public final class CryptoManager {
    private static CryptoManager instance;
    private final Context context;
    private Signer signer;

    private CryptoManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Both lazy checks run under a lock, so concurrent first calls still build one instance and
     * one signer.
     */
    public static synchronized CryptoManager getInstance(Context context) {
        if (instance == null) {
            instance = new CryptoManager(context);
        }
        return instance;
    }

    public synchronized Signer getSigner() {
        if (signer == null) {
            signer = new KeyStoreSigner(context);
        }
        return signer;
    }
}
