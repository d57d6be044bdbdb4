package com.huawei.updatesdk.env;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.huawei.updatesdk.UpdateSdkState;
import com.huawei.updatesdk.cache.strings.FileUtils;
import com.huawei.updatesdk.core.verify.DeviceUtils;
import com.huawei.updatesdk.hashcache.PackageHashCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** Meta-data keys, property and class names, resource types and the hash algorithm are hidden ("" at run time). */
@RunWith(RobolectricTestRunner.class)
public class EnvironmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        UpdateSdkState.reset(app);
    }

    private PackageInfo install(String name, int versionCode, int flags, int metaFlags) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.versionCode = versionCode;
        info.versionName = "10.1.2.300";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.flags = flags;
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putInt("", metaFlags);
        shadowOf(app.getPackageManager()).installPackage(info);
        return info;
    }

    @Test
    public void packagesAreDescribedFromThePackageManager() {
        PackageInfo store = install("store.app", 70203000, ApplicationInfo.FLAG_SYSTEM, 2);
        app.getPackageManager().setInstallerPackageName("store.app", app.getPackageName());
        assertEquals(70203000, PackageUtils.getVersionCode(app, "store.app"));
        assertTrue(PackageUtils.isInstalled(app, "store.app"));
        assertFalse(PackageUtils.isInstalled(app, "missing.app"));
        assertEquals(app.getPackageName(), PackageUtils.getInstaller(app, "store.app"));
        assertTrue(PackageUtils.isMetaFlagSet(app, "store.app"));
        assertEquals(1, PackageUtils.checkMetaData("store.app"));
        // A system app that the (hidden) privileged-flag lookups cannot confirm.
        assertEquals(2, PackageUtils.getAppType(store));
        assertEquals(0, PackageUtils.getAppType(install("user.app", 1, 0, 1)));
        assertFalse(PackageUtils.isMetaFlagSet(app, "user.app"));
        // No launch activity answers the hidden action.
        assertFalse(PackageUtils.isUpdateSupported(app, "store.app"));
        assertFalse(PackageUtils.queryBooleanFlag("flag"));
    }

    @Test
    public void deviceFactsReadTheVersionAndNoHiddenProperty() {
        install("store.app", 5, 0, 0);
        assertEquals("10.1.2.300", DeviceUtils.getVersionName(app, "store.app"));
        assertEquals("10.1.2", DeviceUtils.getShortVersionName(app, "store.app"));
        assertEquals("", DeviceUtils.getShortVersionName(app, "missing.app"));
        assertEquals("fallback", DeviceUtils.getProperty("any.property", "fallback"));
        assertEquals(0, ChannelDetector.getInstance().getChannelCode());
        assertEquals("", ResourceUtils.getResourceString(app, ""));
    }

    @Test
    public void fileDigestsAndThePackageHashCache() throws Exception {
        File apk = new File(app.getFilesDir(), "base.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write("abc".getBytes("UTF-8"));
        }
        assertEquals("BA7816BF8F01CFEA414140DE5DAE2223B00361A396177A9CB410FF61F20015AD",
                FileUtils.getFileDigest(apk.getPath(), "SHA-256"));
        assertNull(FileUtils.getFileDigest(new File(app.getFilesDir(), "none").getPath(), "SHA-256"));

        PackageInfo info = install("store.app", 5, 0, 0);
        info.applicationInfo.sourceDir = apk.getPath();
        assertNull(PackageHashCache.getInstance().getPackageHash(info));
        info.applicationInfo.sourceDir = "";
        assertNull(PackageHashCache.getInstance().getPackageHash(info));
    }
}
