package app.config2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;

import app.connection.ClientManager;
import app.connection.IntentAction;
import app.connection.PushHost;
import app.model.SettingRecord;
import db.LogConfig;
import ya.LogSender;

@RunWith(RobolectricTestRunner.class)
public class PushConfigTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        PushHost.reset();
        app = RuntimeEnvironment.getApplication();
    }

    /** Every ROM check asks whether a property contains a hidden (empty) name, so the vendor backend is chosen. */
    @Test
    public void configStoreUsesSystemSettingsThenClearsThePreferences() {
        ConfigStore store = ConfigStore.getInstance(app);
        store.write("push_key", "v1");
        assertEquals("v1", Settings.System.getString(app.getContentResolver(), "push_key"));
        assertEquals("v1", store.read("push_key", "d"));
        Settings.System.putString(app.getContentResolver(), "set_elsewhere", "s");
        assertEquals("s", store.read("set_elsewhere", "d"));
        assertEquals("d", store.read("absent", "d"));

        SharedPrefsStore prefs = new SharedPrefsStore();
        prefs.isAvailable(app);
        prefs.write("a", "1");
        assertEquals("1", prefs.read("a", null));
        store.clearAll();
        assertEquals("gone", prefs.read("a", "gone"));
    }

    @Test
    public void manifestAndProviderQueriesReadThePushServiceApp() {
        assertEquals(-1L, ManifestUtils.getSelfMetaLong(app));
        PushHost.install(PushHost.PACKAGE, "1300");
        assertEquals(1300L, ManifestUtils.getSelfMetaLong(app));
        assertEquals(1300L, ManifestUtils.getPackageMetaLong(app, PushHost.PACKAGE));
        assertEquals(-1L, ManifestUtils.getPackageMetaLong(app, "no.such.app"));
        assertEquals("1300", ManifestUtils.getMetaDataString(app, PushHost.PACKAGE));
        assertEquals("1300", ManifestUtils.getMetaDataStringWithFallback(app, PushHost.PACKAGE));
        assertEquals("", ManifestUtils.getMetaDataStringWithFallback(app, "no.such.app"));

        PushHost.flags.put("token-1", "true");
        PushHost.flags.put("token-2", "false");
        assertTrue(ManifestUtils.queryBooleanFlag(app, app.getPackageName(), "token-1"));
        assertFalse(ManifestUtils.queryBooleanFlag(app, app.getPackageName(), "token-2"));
        assertFalse(ManifestUtils.queryBooleanFlag(app, app.getPackageName(), "token-3"));
        assertFalse(ManifestUtils.queryBooleanFlag(null, app.getPackageName(), "token-1"));

        assertFalse(ManifestUtils.isFeatureEnabledForVersion(app));
        PushHost.features.put(app.getPackageName(), 2);
        assertFalse(ManifestUtils.isFeatureEnabledForVersion(app));
        PushHost.features.put(app.getPackageName(), 3);
        assertTrue(ManifestUtils.isFeatureEnabledForVersion(app));
        // the key row is matched by a hidden name and value, so no key is taken from it
        assertNull(ManifestUtils.getPublicKeyFromProvider(app));
    }

    @Test
    public void nonNumericVersionReadsAsMissing() {
        PushHost.install(PushHost.PACKAGE, "v13");
        assertEquals(-1L, ManifestUtils.getSelfMetaLong(app));
    }

    /** The charset, cipher and signature names are hidden ("" at run time), which the JDK refuses. */
    @Test
    public void cryptoKeepsRsaKeysAndRefusesTheHiddenNames() throws Exception {
        AesEncryptor aes = AesEncryptor.getInstance(app);
        assertThrows(UnsupportedEncodingException.class, () -> aes.encrypt("text"));
        // the key material stored under the hidden names parses to a single byte, too short for a key
        assertThrows(InvalidKeyException.class, () -> aes.decrypt("dGV4dA=="));

        KeyPair pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        String encoded = RsaUtils.encodePublicKey(pair.getPublic());
        assertEquals(pair.getPublic(), RsaUtils.decodePublicKey(encoded));
        assertThrows(Exception.class, () -> RsaUtils.decodePublicKey("bm90IGEga2V5"));
        assertThrows(NoSuchAlgorithmException.class,
                () -> RsaUtils.verifySignature(new byte[1], pair.getPublic(), new byte[1]));
    }

    @Test
    public void environmentChecksMatchTheHiddenNames() {
        assertTrue(RomUtils.isColorOs && RomUtils.isEmui && RomUtils.isFlyme && RomUtils.isMiui);
        assertTrue(RomUtils.isManufacturerMatch());
        assertNull(RomUtils.getRomVersion());
        assertSame(app, ContextHelper.getContext(app));
        assertNull(ContextHelper.getContext(null));
    }

    @Test
    public void logcatLoggerLogsAndRecordsWhenThePushServiceAsks() throws Exception {
        LogcatLogger logger = new LogcatLogger();
        logger.logError("Push", "failed");
        assertTrue(ShadowLog.getLogsForTag("Push").get(0).msg.endsWith("failed"));
        assertEquals(-1, logger.logInfo("Push", "quiet"));

        ClientManager.getInstance().init(app);
        PushHost.install(PushHost.PACKAGE, "1300");
        logger.recordWarning(app, "not recorded");
        PushHost.flags.put(LogConfig.LOG_FLAG, "true");
        logger.recordWarning(app, "recorded");
        Intent sent = PushHost.nextCommand();
        while (sent != null && !"recorded".equals(sent.getStringExtra(SettingRecord.EXTRA_LABEL))) {
            sent = PushHost.nextCommand(); // the start-up record of init, when this test runs first
        }
        assertEquals(SettingRecord.CODE, sent.getIntExtra(IntentAction.EXTRA_COMMAND, -1));
        assertEquals(PushHost.PACKAGE, sent.getPackage());
        assertEquals("recorded", sent.getStringExtra(SettingRecord.EXTRA_LABEL));
        assertEquals(1, sent.getIntExtra(SettingRecord.EXTRA_COUNT, -1));
        assertEquals(app.getPackageName(), sent.getStringExtra(LogSender.EXTRA_SOURCE));
        assertNull(PushHost.nextCommand());
    }
}
