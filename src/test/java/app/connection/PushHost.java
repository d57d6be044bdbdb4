/*
 * Gives tests a push service app they can set up and read. install attaches a provider with the
 * ProviderUris authority to either the app's own package or a newly installed one, writes the
 * version meta-data, and has Robolectric create the provider. query builds its cursor from the
 * static flags and features maps, so answers follow whatever the test put there. nextCommand polls
 * Robolectric's queue of started services. reset clears both maps and nulls the library's static
 * singletons by reflection, and tests call it in @Before before filling the maps or installing.
 */
package app.connection;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import connection.ProviderUris;

/**
 * The push service app for tests: an installed package holding the push provider, whose provider answers each
 * query from its selection arguments, and whose service intents the test reads from the started services.
 */
public final class PushHost extends ContentProvider {
    /**
     * Differs from the app's own package, so install adds a separate package for it.
     */
    public static final String PACKAGE = "app.pushhost";
    /** Answers of the flag and feature tables, keyed by the query's second selection argument. */
    public static final Map<String, String> flags = new HashMap<>();
    /**
     * Answers of the feature table, also keyed by the second selection argument.
     */
    public static final Map<String, Integer> features = new HashMap<>();

    /** Installs the push service app under the given package, its version meta-data (hidden key "") set. */
    public static void install(String packageName, String version) {
        Context context = RuntimeEnvironment.getApplication();
        ProviderInfo provider = new ProviderInfo();
        provider.authority = ProviderUris.AUTHORITY;
        provider.packageName = packageName;
        provider.name = PushHost.class.getName();
        // The app's own package already exists, so its info is edited in place and not installed;
        // any other package gets new info.
        PackageInfo info = packageName.equals(context.getPackageName())
                ? shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(packageName) : new PackageInfo();
        info.packageName = packageName;
        if (info.applicationInfo == null) {
            info.applicationInfo = new ApplicationInfo();
        }
        info.applicationInfo.packageName = packageName;
        // A fresh Bundle replaces any meta-data the package had before.
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putString("", version);
        info.providers = new ProviderInfo[] {provider};
        if (!packageName.equals(context.getPackageName())) {
            shadowOf(context.getPackageManager()).installPackage(info);
        }
        // Registers a new provider instance under the authority so resolver queries reach query
        // below; every instance reads the same static maps.
        Robolectric.buildContentProvider(PushHost.class).create(provider);
    }

    /** The next intent the client sent to the push service, waiting for the worker thread. */
    public static Intent nextCommand() throws InterruptedException {
        // Polls every 10 ms for up to five seconds because the client may send from a worker
        // thread; a test expecting nothing waits out the whole time.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(5);
        while (System.nanoTime() < end) {
            // Each call removes the intent it returns from the queue, so successive calls see
            // later sends.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(10);
        }
        return null;
    }

    /** Forgets the singletons and caches that outlive one test's application. */
    public static void reset() throws Exception {
        flags.clear();
        features.clear();
        // Field names must match the declared statics exactly, or getDeclaredField throws
        // NoSuchFieldException.
        setStatic(ClientManager.class, "instance", null);
        setStatic(app.config2.KeyMaterialStore.class, "instance", null);
        setStatic(app.config2.AesEncryptor.class, "instance", null);
        setStatic(app.config2.ConfigStore.class, "instance", null);
        setStatic(app.config2.ContextHelper.class, "cachedContext", null);
        setStatic(app.config2.NotificationHelper.class, "manager", null);
        setStatic(app.config2.AdapterLoader.class, "dataAdapter", null);
        setStatic(app.config2.AdapterLoader.class, "layoutAdapter", null);
        // The cache map is cleared in place rather than set to null.
        Field cache = app.config2.ManifestUtils.class.getDeclaredField("metaDataCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // A single column; a query with no match returns an empty cursor, not null.
        MatrixCursor cursor = new MatrixCursor(new String[] {""});
        // Callers of the flag and feature URIs must pass at least two selection arguments, since
        // the second one is read.
        if (uri.equals(ProviderUris.errorUri) && flags.containsKey(args[1])) {
            cursor.addRow(new Object[] {flags.get(args[1])});
        } else if (uri.equals(ProviderUris.resultUri) && features.containsKey(args[1])) {
            cursor.addRow(new Object[] {features.get(args[1])});
        } else if (uri.equals(ProviderUris.contentUri)) {
            cursor.addRow(new Object[] {""});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // The other provider operations do nothing and return null or 0.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
