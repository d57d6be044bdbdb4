package com.huawei.updatesdk.serveraddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;

import com.huawei.updatesdk.UpdateSdkState;
import com.huawei.updatesdk.cache.CacheManager;
import com.huawei.updatesdk.provider.DefaultInfoProvider;
import com.huawei.updatesdk.provider.EmuiInfoProvider;
import com.huawei.updatesdk.provider.InfoProviderFactory;
import com.huawei.updatesdk.service.otaupdate.OtaUpdateManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

import java.util.Collections;

/**
 * The provider names, the default URL's resource and asset names, the GRS service name and the store app's
 * query URI are hidden strings ("" at run time): both flags give a fresh remote-verify provider, every address
 * lookup ends in "", and the store app's provider is never queried. The UI-mode service is asked for under a
 * hidden name too, so a test's context answers getSystemService("") for the device type.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerAddressTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private UiModeManager uiModeManager;

    @Before
    public void setUp() throws Exception {
        UpdateSdkState.reset(app);
        OtaUpdateManager.getInstance().setCachedServerUrl(null);
        uiModeManager = (UiModeManager) app.getSystemService(Context.UI_MODE_SERVICE);
        ((ShadowContextImpl) Shadow.extract(app.getBaseContext())).setSystemService("", uiModeManager);
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = 100200001;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void bothFlagsGiveAFreshRemoteVerifyProvider() {
        assertTrue(ProviderFactory.getProvider(true) instanceof RemoteVerifyProvider);
        assertTrue(ProviderFactory.getProvider(false) instanceof RemoteVerifyProvider);
        assertNotSame(ProviderFactory.getProvider(false), ProviderFactory.getProvider(false));
    }

    @Test
    public void serverUrlComesFromGrsWithACountryElseFromTheDefault() {
        BaseServerAddress provider = ProviderFactory.getProvider(false);
        assertEquals("", provider.getServerUrl(app));
        assertEquals("", new AssetServerAddress().getServerUrl(app));
        OtaUpdateManager.getInstance().setCachedServerUrl("DE");
        assertEquals("", provider.getServerUrl(app));
    }

    @Test
    public void theStoreIsAskedOnlyWhenInstalledAndAFreshCacheIsUsedAsTheCountry() {
        RemoteVerifyProvider provider = new RemoteVerifyProvider();
        provider.setServerUrl("store.app");
        OtaUpdateManager.getInstance().setCachedServerUrl("DE");
        provider.fetchUrlAsync();
        assertEquals("DE", OtaUpdateManager.getInstance().getCachedServerUrl());

        install("store.app");
        assertTrue(provider.checkAvailable(app));
        provider.fetchUrlAsync();
        assertEquals(0L, CacheManager.getInstance().getLong("store.app"));
        assertEquals("DE", OtaUpdateManager.getInstance().getCachedServerUrl());

        // A fresh timestamp: the cached value is read under the same key, which holds the timestamp, so "".
        CacheManager.getInstance().saveLong("store.app", System.currentTimeMillis());
        provider.fetchUrlAsync();
        assertEquals("", OtaUpdateManager.getInstance().getCachedServerUrl());
    }

    @Test
    public void anInstalledStoreIsKeptElseTheTrustedOneIsLookedFor() {
        RemoteVerifyProvider provider = new RemoteVerifyProvider();
        install("store.app");
        provider.setServerUrl("store.app");
        provider.setServerList(Collections.singletonList("store.app"));
        assertEquals("store.app", provider.getAppPackageName());

        // The verify kit digests certificates under a hidden algorithm name, so no package passes.
        provider.setServerUrl("gone.app");
        provider.setServerList(Collections.singletonList("store.app"));
        assertNull(provider.getAppPackageName());
    }

    @Test
    public void theDeviceTypePicksTheInfoProvider() throws Exception {
        assertTrue(InfoProviderFactory.getProvider() instanceof DefaultInfoProvider);

        UpdateSdkState.reset(app);
        shadowOf(uiModeManager).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        assertTrue(InfoProviderFactory.getProvider() instanceof EmuiInfoProvider);
    }
}
