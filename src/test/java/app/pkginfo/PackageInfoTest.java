package app.pkginfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackageInfoTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void instantAppAnswerIsKeptPerApplicationContext() throws Exception {
        assertFalse(InstantAppDetector.isInstantApp(app));
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.privateFlags |= ApplicationInfo.PRIVATE_FLAG_INSTANT;
        assertFalse(InstantAppDetector.isInstantApp(app));

        Context otherApplication = new ContextWrapper(app) {
            @Override
            public Context getApplicationContext() {
                return this;
            }
        };
        assertTrue(InstantAppDetector.isInstantApp(otherApplication));
    }

    @Test
    public void packageQueryAnswersAboutInstalledPackages() throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.other";
        info.versionName = "2.5";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.nonLocalizedLabel = "Other";
        info.requestedPermissions = new String[]{"android.permission.CAMERA"};
        info.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf(app.getPackageManager()).installPackage(info);

        PackageQuery query = new PackageQuery(app);
        assertEquals("2.5", query.getPackageInfo("com.example.other", 0).versionName);
        assertEquals("com.example.other", query.getApplicationInfo("com.example.other", 0).packageName);
        assertEquals("Other", query.getApplicationLabel("com.example.other").toString());
        assertEquals(PackageManager.PERMISSION_GRANTED, query.checkPermission("android.permission.CAMERA", "com.example.other"));
        assertEquals(PackageManager.PERMISSION_DENIED, query.checkPermission("android.permission.NFC", "com.example.other"));
        try {
            query.getPackageInfo("com.example.absent", 0);
            fail();
        } catch (PackageManager.NameNotFoundException expected) {
        }
    }
}
