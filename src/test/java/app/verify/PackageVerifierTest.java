/*
 * Robolectric tests of PackageVerifier.verify(). Each test installs a fake signed package into the
 * shadow package manager and builds a fresh verifier through configured(), so a test can verify
 * both before and after components are registered. As the class comment explains, a resolving
 * package never yields an entry. The assertions therefore tell "nothing resolved" (null) apart
 * from "something resolved" (an empty list).
 */
package app.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.huawei.appgallery.serviceverifykit.api.ServiceVerifyKit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.VerifyResult;

/**
 * The digest algorithm of the signing certificate is a hidden string, "" at run time, which the JDK
 * refuses: every package that resolves is left out, so verify() answers null when nothing resolves
 * and an empty list otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class PackageVerifierTest {
    /**
     * The same action is given to the verifier and to the service's intent filter in the first
     * test, which is what lets that service resolve.
     */
    private static final String ACTION = "test.action.VERIFY";
    private static final String PKG = "test.store";

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowPackageManager pm = shadowOf(app.getPackageManager());

    /**
     * Registers package PKG with version code 7, one four-byte signing certificate, and
     * application meta-data holding 5 under the empty key.
     */
    private void installSignedStore() {
        PackageInfo info = new PackageInfo();
        info.packageName = PKG;
        info.versionCode = 7;
        info.signatures = new Signature[]{new Signature(new byte[]{1, 2, 3, 4})};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PKG;
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putInt("", 5);
        pm.installPackage(info);
    }

    /**
     * Allows only PKG, with one expected certificate digest and priority 100, and passes the
     * intent and component type through last. With both null, the first test shows that services
     * matching ACTION are resolved.
     */
    private PackageVerifier configured(Intent intent, ServiceVerifyKit.Builder.ComponentType type) {
        Map<String, String[]> allowed = new HashMap<>();
        allowed.put(PKG, new String[]{"9F64A747E1B97F131FABB6B447296C9B6F0201E79FB3C5356E6C77E89B6A806A"});
        Map<String, Integer> priorities = new HashMap<>();
        priorities.put(PKG, 100);
        PackageVerifier verifier = new PackageVerifier(app);
        verifier.configure(ACTION, "CN=Root", "00", "sign", "chain", allowed, priorities, 0,
                new ArrayList<String>(), Collections.emptyList(), 0, "vendor", "", intent, type);
        return verifier;
    }

    @Test
    public void resolvingServicesAreListedOnlyWhenTheirDigestIsMade() {
        // Nothing is installed yet, so no service matches ACTION and verify() returns null.
        assertNull(configured(null, null).verify());

        installSignedStore();
        ComponentName service = new ComponentName(PKG, PKG + ".VerifyService");
        pm.addServiceIfNotPresent(service);
        pm.addIntentFilterForService(service, new IntentFilter(ACTION));

        // The service now resolves, but its certificate digest cannot be made, so the result is an
        // empty list rather than null.
        List<VerifyResult> results = configured(null, null).verify();
        assertNotNull(results);
        assertEquals(0, results.size());
    }

    @Test
    public void activitiesResolveThroughTheIntentNotTheAction() {
        installSignedStore();
        Intent intent = new Intent("test.action.OPEN");
        ResolveInfo resolved = new ResolveInfo();
        resolved.activityInfo = new ActivityInfo();
        resolved.activityInfo.packageName = PKG;
        resolved.activityInfo.name = PKG + ".Open";
        resolved.activityInfo.applicationInfo = new ApplicationInfo();
        resolved.activityInfo.applicationInfo.packageName = PKG;
        pm.addResolveInfoForIntent(intent, resolved);

        // With the ACTIVITY type, the given intent is what gets resolved. An intent for ACTION
        // finds no activity and yields null, while the intent registered with the shadow finds
        // PKG's activity and yields an empty list.
        assertNull(configured(new Intent(ACTION), ServiceVerifyKit.Builder.ComponentType.ACTIVITY).verify());
        assertEquals(0, configured(intent, ServiceVerifyKit.Builder.ComponentType.ACTIVITY).verify().size());
    }
}
