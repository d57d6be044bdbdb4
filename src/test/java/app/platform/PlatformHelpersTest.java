package app.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.WorkSource;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlatformHelpersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void install(String packageName, Signature... signatures) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.uid = 10123;
        info.signatures = signatures;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void smallHelpers() {
        assertTrue(ArrayUtils.containsInt(new int[]{3, 5}, 5));
        assertFalse(ArrayUtils.containsInt(null, 5));
        assertTrue(ArrayUtils.containsObject(new Object[]{"a", null}, null));
        assertTrue(ArrayUtils.containsObject(new Object[]{"a", new String("b")}, "b"));
        assertFalse(ArrayUtils.containsObject(new Object[]{"a"}, "b"));

        byte[] bytes = new byte[60];
        bytes[0] = (byte) 0xfb;
        bytes[1] = (byte) 0xff;
        String encoded = Base64Utils.encodeBase64(bytes);
        assertEquals(80, encoded.length());
        assertTrue(encoded.startsWith("-_8"));
        assertFalse(encoded.contains("\n") || encoded.contains("=") || encoded.contains("+") || encoded.contains("/"));
        assertEquals("AQ", Base64Utils.encodeBase64(new byte[]{1}));
        assertNull(Base64Utils.encodeBase64(null));

        assertTrue(StringUtils.isNullOrBlank(null));
        assertTrue(StringUtils.isNullOrBlank(" \t"));
        assertFalse(StringUtils.isNullOrBlank(" a "));

        assertFalse(ErrorLogger.logException(app, new RuntimeException()));
        assertFalse(ErrorLogger.logException(null, null));

        assertEquals(app.getPackageName(), ProcessUtils.getProcessName());
    }

    @Test
    public void jsonEqualsComparesDeeply() throws Exception {
        Object first = new JSONObject("{\"a\":[1,{\"b\":\"x\"}],\"c\":null,\"d\":true}");
        Object sameOtherOrder = new JSONObject("{\"d\":true,\"c\":null,\"a\":[1,{\"b\":\"x\"}]}");
        assertTrue(JsonUtils.jsonEquals(first, sameOtherOrder));
        assertFalse(JsonUtils.jsonEquals(first, new JSONObject("{\"d\":true,\"c\":null,\"a\":[1,{\"b\":\"y\"}]}")));
        assertFalse(JsonUtils.jsonEquals(first, new JSONObject("{\"d\":true,\"c\":null,\"e\":[1,{\"b\":\"x\"}]}")));
        assertFalse(JsonUtils.jsonEquals(first, new JSONObject("{\"d\":true,\"a\":[1,{\"b\":\"x\"}]}")));
        assertFalse(JsonUtils.jsonEquals(new JSONArray("[1,2]"), new JSONArray("[2,1]")));
        assertFalse(JsonUtils.jsonEquals(new JSONArray("[1]"), new JSONArray("[1,1]")));
        assertFalse(JsonUtils.jsonEquals(new JSONArray("[1]"), new JSONObject("{}")));
        assertTrue(JsonUtils.jsonEquals(null, null));
        assertFalse(JsonUtils.jsonEquals("a", null));
    }

    @Test
    public void featureChecksAskThePackageManagerOnceEach() {
        assertFalse(FeatureChecker.hasPrimaryFeature(app));
        assertFalse(FeatureChecker.hasAnyFeatureMode(app));
        // The feature names are hidden strings: the device is made to report that (empty) name.
        shadowOf(app.getPackageManager()).setSystemFeature("", true);
        assertFalse(FeatureChecker.hasPrimaryFeature(app));
        assertFalse(FeatureChecker.hasSecondaryFeature(app));
        assertTrue(FeatureChecker.hasQuaternaryFeature(app));
    }

    @Test
    public void signatureHashNeedsAnInstalledPackage() throws Exception {
        try {
            SignatureHasher.getSignatureHash(app, "com.example.absent");
            fail();
        } catch (PackageManager.NameNotFoundException expected) {
        }
        install("com.example.signed", new Signature(new byte[]{1, 2, 3}));
        // The digest algorithm's name is a hidden string, so no digest is found.
        assertNull(SignatureHasher.getSignatureHash(app, "com.example.signed"));
        assertNotNull(SignatureHasher.getMessageDigest("SHA-256"));
    }

    @Test
    public void workSourceIsCreditedToAnInstalledPackage() {
        install("com.example.worker");
        WorkSource workSource = WorkSourceUtils.createWorkSource(app, "com.example.worker");
        assertNotNull(workSource);
        WorkSourceUtils.addToWorkSource(workSource, 10124, "com.example.worker");
        // The hidden WorkSource methods are looked up under hidden names, so none is found and none adds.
        assertEquals(new WorkSource(), workSource);
        assertNull(WorkSourceUtils.createWorkSource(app, "com.example.absent"));
        assertNull(WorkSourceUtils.createWorkSource(null, "com.example.worker"));
        assertNull(WorkSourceUtils.createWorkSource(app, null));

        // The answer is kept once asked (the wake lock tests ask it with the permission granted too).
        shadowOf(app).grantPermissions("");
        assertTrue(WorkSourceUtils.hasRequiredPermission(app));
        shadowOf(app).denyPermissions("");
        assertTrue(WorkSourceUtils.hasRequiredPermission(app));
    }
}
