/*
 * Runs five local stores and checks under Robolectric: push settings lists, a per-key recent-item
 * list, a two-value locked file store, a global settings reader and package-manager component
 * lookups. Singletons are rebuilt by clearing their static "instance" field, so a value read
 * afterwards must come from storage and not from the old object's memory. The component test
 * depends on the provider-listing shadow declared in this class and named in its Config
 * annotation.
 */
package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.ApplicationPackageManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.provider.Settings;

import com.xiaomi.push.service.XMPushService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocalSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Clearing the static field makes getInstance build a new PushSettings, so every call to this
     * helper reads the lists back from wherever PushSettings keeps them.
     */
    private PushSettings freshSettings() {
        ReflectionHelpers.setStaticField(PushSettings.class, "instance", null);
        return PushSettings.getInstance(app);
    }

    @Test
    public void pushSettingsListsAreKeptAcrossInstances() {
        PushSettings settings = freshSettings();
        settings.addAlias("a");
        settings.addAlias("b");
        assertTrue(settings.hasAlias("a"));
        // "b" is checked through a new instance, which shows the add was stored and not just kept
        // in the first object's list.
        assertTrue(freshSettings().hasAlias("b"));
        freshSettings().removeAlias("a");
        assertFalse(freshSettings().hasAlias("a"));
        freshSettings().addTopic("t");
        assertTrue(freshSettings().hasTopic("t"));
        freshSettings().removeTopic("t");
        assertFalse(freshSettings().hasTopic("t"));
        freshSettings().addAccount("u");
        assertTrue(freshSettings().hasAccount("u"));
        freshSettings().removeAccount("u");
        assertFalse(freshSettings().hasAccount("u"));
    }

    @Test
    public void addUniqueRecentRefusesADuplicateAndKeepsTheLast25() {
        XMPushService service = Robolectric.setupService(XMPushService.class);
        // The return value tells whether the item was already present: the first add of "first"
        // gives false and the repeat gives true.
        assertFalse(RecentItemStore.addUniqueRecent(service, "k", "first"));
        assertTrue(RecentItemStore.addUniqueRecent(service, "k", "first"));
        // These 24 new items join "first", making 25 entries, so "first" is still found below.
        for (int n = 0; n < 24; n++) {
            assertFalse(RecentItemStore.addUniqueRecent(service, "k", "item" + n));
        }
        // The duplicate is refused and the list stays at 25; had it moved "first" to the newest
        // end, "last" would not push it out.
        assertTrue(RecentItemStore.addUniqueRecent(service, "k", "first"));
        // A 26th entry pushes out the oldest one, "first", so the next add finds it missing and
        // returns false.
        RecentItemStore.addUniqueRecent(service, "k", "last");
        assertFalse(RecentItemStore.addUniqueRecent(service, "k", "first"));
        // Each key has its own list, so "first" is new under "other".
        assertFalse(RecentItemStore.addUniqueRecent(service, "other", "first"));
    }

    @Test
    public void lockedFileStoreKeepsPrimaryAndSecondaryApart() {
        // Both values are set on one object and read back from it, so the assertions show the
        // primary and secondary slots do not overwrite each other.
        LockedFileStore store = new LockedFileStore(app);
        store.setPrimaryValue("p");
        store.setSecondaryValue("s");
        assertEquals("p", store.getPrimaryValue());
        assertEquals("s", store.getSecondaryValue());
        // The file names and the lock mode are hidden strings (""): no value reaches a file.
        assertNull(new LockedFileStore(app).getPrimaryValue());
    }

    @Test
    public void globalSettingsReadsTheGlobalFlagAndUri() {
        // The singleton is reset and the flag written before getInstance, so the check holds
        // whether the value is read at construction or on each getFlag call.
        ReflectionHelpers.setStaticField(GlobalSettings.class, "instance", null);
        Settings.Global.putInt(app.getContentResolver(), "", 3);
        GlobalSettings settings = GlobalSettings.getInstance(app);
        assertEquals(3, settings.getFlag());
        // The expected URI comes from the platform's own Settings.Global.getUriFor for the same
        // name.
        assertEquals(Settings.Global.getUriFor(""), settings.getUri());
    }

    /** Robolectric's package manager lists no content providers: this one lists the installed packages' providers. */
    @Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
    public static class ProviderListingPackageManager extends ShadowApplicationPackageManager {
        /**
         * Ignores processName and uid and gathers the providers of every installed package fetched
         * with the caller's flags; with no packages it returns an empty list.
         */
        @Implementation
        protected List<ProviderInfo> queryContentProviders(String processName, int uid, int flags) {
            List<ProviderInfo> providers = new ArrayList<>();
            for (PackageInfo info : RuntimeEnvironment.getApplication().getPackageManager().getInstalledPackages(flags)) {
                // A package that declares no providers has a null array, which addAll cannot take.
                if (info.providers != null) {
                    providers.addAll(Arrays.asList(info.providers));
                }
            }
            return providers;
        }
    }

    @Test
    @Config(shadows = ProviderListingPackageManager.class)
    public void componentCheckerAsksThePackageManager() {
        // The host package declares one exported service and one exported provider, and both share
        // its ApplicationInfo.
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        PackageInfo host = new PackageInfo();
        host.packageName = "host.pkg";
        host.applicationInfo = new ApplicationInfo();
        host.applicationInfo.packageName = "host.pkg";
        ServiceInfo service = new ServiceInfo();
        service.name = "";
        service.packageName = "host.pkg";
        service.exported = true;
        service.applicationInfo = host.applicationInfo;
        host.services = new ServiceInfo[]{service};
        ProviderInfo provider = new ProviderInfo();
        provider.authority = "host.auth";
        provider.name = "host.Provider";
        provider.packageName = "host.pkg";
        provider.exported = true;
        provider.applicationInfo = host.applicationInfo;
        host.providers = new ProviderInfo[]{provider};
        packages.installPackage(host);
        // Service and authority lookups go through the installed package data; a package or
        // authority that is not installed gives false.
        assertTrue(ComponentChecker.hasExportedService(app, "host.pkg"));
        assertFalse(ComponentChecker.hasExportedService(app, "missing.pkg"));
        assertTrue(ComponentChecker.hasProviderAuthority(app, "host.auth"));
        assertFalse(ComponentChecker.hasProviderAuthority(app, "other.auth"));

        ResolveInfo resolved = new ResolveInfo();
        resolved.serviceInfo = service;
        // Intent resolution is registered separately from the installed package, and only for the
        // action "act" targeted at host.pkg, so a query for "other" resolves nothing.
        packages.addResolveInfoForIntent(new Intent("act").setPackage("host.pkg"), resolved);
        assertTrue(ComponentChecker.hasIntentService(app, "host.pkg", "act"));
        assertFalse(ComponentChecker.hasIntentService(app, "host.pkg", "other"));
        ResolveInfo activity = new ResolveInfo();
        activity.activityInfo = new ActivityInfo();
        activity.activityInfo.name = "host.Show";
        activity.activityInfo.packageName = "host.pkg";
        activity.activityInfo.applicationInfo = host.applicationInfo;
        // The activity is resolvable only by the action "show" in host.pkg; the next check asks
        // for "act" in a package that has nothing registered.
        packages.addResolveInfoForIntent(new Intent("show").setPackage("host.pkg"), activity);
        assertTrue(ComponentChecker.hasIntentActivity(app, "host.pkg", "show"));
        assertFalse(ComponentChecker.hasIntentActivity(app, "missing.pkg", "act"));
    }
}
