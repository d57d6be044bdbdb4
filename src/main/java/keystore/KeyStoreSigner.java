/*
 * Keeps one key pair in a key store and uses it to sign and verify data. The constructor loads the
 * store and generates a self-signed pair under a fixed alias if none exists yet. sign turns a
 * non-empty payload into bytes, signs them with the stored private key, and returns Base64 text.
 * getPublicKey reads the public key from the entry's certificate, while verify checks any
 * signature against any caller-supplied key. The store, subject and both keys live in static
 * fields, so every instance shares them, and each method catches and logs exceptions instead of
 * throwing them.
 */
package keystore;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;
import android.text.TextUtils;
import android.util.Base64;

import apkmanager.stringen.v1.StringDecoder;

import app.config2.PushLog;

import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.util.Calendar;

import javax.security.auth.x500.X500Principal;

/**
 * Keeps a key pair in the key store and signs and verifies data with it.
 */

public final class KeyStoreSigner implements Signer{

    /**
     * Shared by every instance; set by initKeyStore and loaded again by hasAlias while still null.
     */
    private static KeyStore keyStore;
    /**
     * Set by initKeyStore and read by createKeyPair, so the store must be initialised before a
     * pair is generated.
     */
    private static X500Principal subject;
    /**
     * Cached after the first successful lookup and never cleared, so later calls skip the store.
     */
    private static PublicKey publicKey;
    private static PrivateKey privateKey;
    /**
     * Per instance, used by sign and getPublicKey to generate the pair on demand.
     */
    private Context context;

    public KeyStoreSigner(Context context){
        this.context = context;
        try {
            // Runs first because createKeyPair reads the subject and hasAlias reads the store; a
            // failure is only logged, and the object is still built.
            initKeyStore();
            createKeyPair(context);
        } catch (Exception e) {
            e.printStackTrace();
            PushLog.logWarning(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern() + e.getMessage());
        }
    }

    /**
     * To create a new key pair
     */
    private static void createKeyPair(Context context) {
        String alias = StringDecoder._se_v1("").intern();
        String tag = StringDecoder._se_v1("").intern();
        try {
            // With no context, nothing is generated, and later lookups find no entry and return
            // null.
            if (context == null) {
                PushLog.logNotice(tag, "");
                return;
            }

            // Create the key pair if the alias is missing
            if (!hasAlias(alias)) {
                // Date used to create a key
                Calendar start = Calendar.getInstance();
                // Validity end date
                Calendar end = Calendar.getInstance();
                // The end date is 999 years after now, e.g. a key made in year Y stays valid until
                // year Y+999.
                end.add(Calendar.YEAR, 999);

                KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context.getApplicationContext())
                        .setAlias(alias)
                        .setSubject(subject)
                        .setSerialNumber(BigInteger.valueOf(1337))
                        .setStartDate(start.getTime())
                        .setEndDate(end.getTime())
                        .build();

                //pass spec to generate KeyPair
                KeyPairGenerator gen = KeyPairGenerator.getInstance(StringDecoder._se_v1("").intern(),
                        StringDecoder._se_v1("").intern());
                gen.initialize(spec);
                // The returned pair is not kept; the keys are later read back from the store entry
                // under the alias.
                gen.generateKeyPair();
            } else {
                PushLog.logNotice(tag, "");
            }

        } catch (Exception e) {
            e.printStackTrace();
            PushLog.logWarning(tag, StringDecoder._se_v1("").intern() + e.getMessage());
        }
    }

    /**
     * To extract a private key from keystore
     *
     * @param context Context used to create the key pair
     * @return Extracted private key
     */
    private static PrivateKey getPrivateKey(Context context) {
        String alias = StringDecoder._se_v1("").intern();
        String tag = StringDecoder._se_v1("").intern();
        // A cached key is returned without checking the context or the store.
        if (privateKey != null) {
            return privateKey;
        }

        try {

            if (context == null) {
                PushLog.logNotice(tag, StringDecoder._se_v1("").intern());
                return null;
            }

            //pair if needed
            if (!hasAlias(alias)) {
                createKeyPair(context);
            }

            // No protection parameter is passed when reading the entry.
            KeyStore.Entry entry = keyStore.getEntry(alias, null);

            // A missing entry or one of another type falls through to null without caching, so the
            // next call tries again.
            if (entry instanceof KeyStore.PrivateKeyEntry) {
                privateKey = ((KeyStore.PrivateKeyEntry) entry).getPrivateKey();
                return privateKey;
            }
        } catch (Exception e) {
            e.printStackTrace();
            PushLog.logWarning(tag, StringDecoder._se_v1("").intern() + e.getMessage());
        }

        return null;
    }


    /**
     * To initialise a keystore instance
     */
    private static void initKeyStore() {
        try {
            keyStore = KeyStore.getInstance(StringDecoder._se_v1("").intern());
            // Loading with no stream and no password prepares the store for alias lookups.
            keyStore.load(null);
            subject = new X500Principal(StringDecoder._se_v1("").intern());
        } catch (Exception e) {
            e.printStackTrace();
            PushLog.logWarning(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern() + e.getMessage());
        }
    }


    /**
     * Check if an alias has existed.
     *
     * @param alias key alias
     * @return true if has and false if not
     */
    private static boolean hasAlias(String alias) {
        boolean ret = false;
        // A null or empty alias gives false without touching the store.
        if (!TextUtils.isEmpty(alias)) {
            try {
                // Covers callers that arrive here after initialisation failed or never ran.
                if (keyStore == null) {
                    initKeyStore();
                }
                ret = keyStore.containsAlias(alias);
            } catch (Exception e) {
                e.printStackTrace();
                PushLog.logWarning(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern() + e.getMessage());
            }
        }
        return ret;
    }

    @Override
    public final String sign(String payload){
        String ret = null;
        String tag = StringDecoder._se_v1("").intern();
        try{
            // A null or empty payload, or no private key, leaves the result null; the second
            // getPrivateKey call below returns the key cached by this one.
            if(!TextUtils.isEmpty(payload)&& getPrivateKey(context)!=null){
                byte[] data = payload.getBytes(StringDecoder._se_v1("").intern());
                PrivateKey key = getPrivateKey(context);
                Signature signature = Signature.getInstance(StringDecoder._se_v1("").intern());
                signature.initSign(key);
                signature.update(data);
                byte[] signedData = signature.sign();
                // NO_WRAP gives a single line of Base64 with no line breaks.
                ret = Base64.encodeToString(signedData, Base64.NO_WRAP);
                // The log records the payload's hash code and the signature, not the payload
                // itself.
                PushLog.logNotice(tag,payload.hashCode()+StringDecoder._se_v1("").intern()+ret);
            }
        }catch(Exception e){
            e.printStackTrace();
            PushLog.logWarning(tag, StringDecoder._se_v1("").intern() + e.getMessage());
        }
        return ret;
    }

    @Override
    public final PublicKey getPublicKey(){
        String alias = StringDecoder._se_v1("").intern();
        if (publicKey != null) {
            return publicKey;
        }

        try {

            // If the context is null, createKeyPair only logs, and the lookup below then returns
            // null.
            if (!hasAlias(alias)) {
                createKeyPair(context);
            }

            KeyStore.Entry entry = keyStore.getEntry(alias, null);

            if (entry instanceof KeyStore.PrivateKeyEntry) {
                // The public key is taken from the certificate stored with the private key entry.
                Certificate cert = ((KeyStore.PrivateKeyEntry) entry).getCertificate();
                publicKey = cert.getPublicKey();
                return publicKey;
            }
        } catch (Exception e) {
            e.printStackTrace();
            PushLog.logWarning(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern() + e.getMessage());
        }
        return null;
    }

    @Override
    public final boolean verify(byte[] rawSignature,PublicKey publicKey, byte[] signature){
        try {
            Signature signer = Signature.getInstance(StringDecoder._se_v1("").intern());
            signer.initVerify(publicKey);
            signer.update(rawSignature);
            return signer.verify(signature);
        }catch (Exception e){
            e.printStackTrace();
            PushLog.logWarning(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern() + e.getMessage());
            // Any exception, including a null key, is reported as a failed check.
            return false;
        }
    }
}
