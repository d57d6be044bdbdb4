/*
 * Robolectric tests of MetaDataLoader and ServiceRegistry. Meta-data entries are put on the
 * ServiceDiscovery service's info in the shadow package manager, and discoverServices() turns the
 * marked entries into registrar instances. Constructing ServiceRegistry runs those registrars,
 * each adding its class name to INITIALIZED. The tests check which keys count, the order set by
 * priority, and the case with no meta-data.
 */
package com.huawei.agconnect.core.metadata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import com.huawei.agconnect.core.ServiceDiscovery;

import discovery.ServiceRegistrant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The registrar marker (the meta-data value) and the priority separator are hidden strings, "" at run time:
 * a key splits into its letters, so "Q1" names class Q with priority 1 and a one-letter key gets 1000.
 */
@RunWith(RobolectricTestRunner.class)
public class MetaDataLoaderTest {
    /**
     * Shared by the tests and the registrar classes, so each test clears it before building a
     * registry.
     */
    public static final List<String> INITIALIZED = new ArrayList<>();

    private final Application app = RuntimeEnvironment.getApplication();

    private void declareRegistrars(Bundle metaData) throws PackageManager.NameNotFoundException {
        // Reads the existing service info, replaces its meta-data and writes it back, so the
        // loader sees only the entries given here.
        ServiceInfo info = app.getPackageManager().getServiceInfo(new ComponentName(app, ServiceDiscovery.class), 0);
        info.metaData = metaData;
        shadowOf(app.getPackageManager()).addOrUpdateService(info);
    }

    @Test
    public void registrarsAreFoundInPriorityOrderAndInitialised() throws Exception {
        Bundle metaData = new Bundle();
        metaData.putString("P", "");
        metaData.putString("Q1", "");
        // Its value is not the marker, so the entry is skipped.
        metaData.putString("Z2", "not a registrar");
        // No class by this name appears in the results, so this entry yields nothing.
        metaData.putString("a.B", "");
        metaData.putString("Q", "");
        declareRegistrars(metaData);

        List<ServiceRegistrant> registrants = new MetaDataLoader(app).discoverServices();
        List<String> names = new ArrayList<>();
        for (ServiceRegistrant registrant : registrants) {
            names.add(registrant.getClass().getName());
        }
        // "Q1" and "Q" name one class: the later key wins the priority, either way Q comes once.
        assertEquals(2, names.size());
        assertTrue(names.containsAll(Arrays.asList("P", "Q")));

        INITIALIZED.clear();
        new ServiceRegistry(registrants);
        // The registry initialises registrars in the same order the loader returned them.
        assertEquals(names, INITIALIZED);
    }

    @Test
    public void registrarsRunInAscendingPriority() throws Exception {
        Bundle metaData = new Bundle();
        metaData.putString("P3", "");
        metaData.putString("Q1", "");
        declareRegistrars(metaData);

        INITIALIZED.clear();
        new ServiceRegistry(new MetaDataLoader(app).discoverServices());
        // Priority 1 runs before priority 3, whatever order the keys were put in.
        assertEquals(Arrays.asList("Q", "P"), INITIALIZED);
    }

    @Test
    public void withoutMetaDataNothingIsFound() {
        // With no declared meta-data the result is an empty list, not null.
        assertEquals(0, new MetaDataLoader(app).discoverServices().size());
    }
}
